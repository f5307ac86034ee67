/*
 * Sets the charge layout, puts the title text in the shared title bar and wires its back arrow;
 * the text views bound by ViewInject keep whatever the layout gives them.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dp.quickframe.annotation.view.ViewInject;
import com.tm.zhihuishijiazhuang.R;

public class MyChargeActivity extends BaseActivity {
    @ViewInject(id = R.id.title)
    private View titleView;
    @ViewInject(id = R.id.mycharge_tips)
    private TextView tipsTv;
    @ViewInject(id = R.id.mycharge_phone)
    private TextView phoneTv;
    @ViewInject(id = R.id.mycharge_storage)
    private TextView storageTv;
    @ViewInject(id = R.id.mycharge_other)
    private TextView otherTv;
    @ViewInject(id = R.id.mycharge_credit)
    private TextView creditTv;
    @ViewInject(id = R.id.mycharge_moonth)
    private TextView moonthTv;
    @ViewInject(id = R.id.mycharge_charge)
    private TextView chargeTv;
    @ViewInject(id = R.id.mycharge_account)
    private TextView remainTv;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycharge);
        ImageView backIv = (ImageView) titleView.findViewById(R.id.title_iv_title_back);
        // Taps on the back arrow go to the onClick this activity inherits from BaseActivity.
        backIv.setOnClickListener(this);
        TextView titleText = (TextView) titleView.findViewById(R.id.tv_title_content);
        titleText.setText(R.string.chare_now);
    }
}
