/*
 * Shows the title of one message, fetched by the id passed in the "messgeId" extra. onCreate reads
 * that id and the "flag" extra, then getNetData requests the detail and shows a loading dialog.
 * handleMessage dismisses the dialog, marks the detail as loaded on success and fills in the
 * title. Leaving by the title back arrow or the back key returns result code 1 with the starting
 * intent only when the detail loaded and "flag" was true; otherwise the activity finishes with no
 * result set.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dp.quickframe.annotation.view.ViewInject;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.MessageDetail;
import com.tm.zhihuishijiazhuang.Http.Pojo.MessageInfoPojo;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;

import org.codehaus.jackson.type.TypeReference;

public class MessageDetailActivity extends BaseActivity {
    @ViewInject(id = R.id.messageinfo_progressbar)
    private ProgressBar mProgressBar;
    @ViewInject(id = R.id.messageinfo_tv_title)
    private TextView mtv_title;
    @ViewInject(id = R.id.title)
    private View view;
    private String mId;
    /**
     * Set only when the detail reply succeeds, so a failed or pending load never reports result 1.
     */
    private boolean detailLoaded;
    private boolean flagRead;

    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massage_detail);
        ImageView mBack = (ImageView) view.findViewById(R.id.title_iv_title_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailLoaded && flagRead) {
                    Intent intent = getIntent();
                    setResult(1, intent);
                    finish();
                } else {
                    finish();
                }

            }
        });
        TextView tv_title_content = (TextView) findViewById(R.id.tv_title_content);
        tv_title_content.setText("消息详情");

        Intent mIntent = this.getIntent();
        mId = mIntent.getStringExtra("messgeId");
        // Defaults to false when the caller passes no "flag", which turns off the result-1 path.
        flagRead = mIntent.getBooleanExtra("flag", false);

        getNetData();
    }

    private void getNetData() {

        // mId is inserted as read, and String.format writes a null id as the text null.
        String url = String.format("/api/business/sjzusercenter/getnewsinfo?&newsid=%s",
                mId
        );
        HttpCommunication mHttpCommunication = new HttpCommunication();
        TypeReference<GetResultPojo<MessageDetail>> typeRef = new TypeReference<GetResultPojo<MessageDetail>>() {
        };
        mHttpCommunication.GetHttp(typeRef,
                SharedPreferenceData.ONLINE,
                url,
                UIHandler,
                Consts.HandlerMsg.HTTP_MYMESSAGE_DETAIL_SUCESS_MSG,
                Consts.HandlerMsg.HTTP_MYMESSAGE_DETAIL_FAILURE_MSG
        );
        showLoading(getResources().getString(R.string.loading));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Called for every message before the switch, so any reply closes the loading dialog.
        dismissLoading();
        switch (msg.what) {
            case Consts.HandlerMsg.HTTP_MYMESSAGE_DETAIL_SUCESS_MSG:
                detailLoaded = true;
                setData(msg.obj);
                break;
            case Consts.HandlerMsg.HTTP_MYMESSAGE_DETAIL_FAILURE_MSG:
                MyApp.getInstance().mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_MYMESSAGE_DETAIL_FAILURE_MSG);
                break;
        }
        return super.handleMessage(msg);
    }

    private void setData(Object obj) {
        // Only the title from the message's info pojo is shown.
        MessageDetail mMessageDetail = (MessageDetail) obj;
        MessageInfoPojo mInfoPojo = mMessageDetail.messageInfoPojo;
        mtv_title.setText(mInfoPojo.title);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Back is consumed on both down and up, and only ACTION_DOWN finishes the activity, under
        // the same result rule as the title arrow.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (detailLoaded && flagRead) {
                    Intent intent = getIntent();
                    setResult(1, intent);
                    finish();
                } else {
                    finish();
                }

            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
