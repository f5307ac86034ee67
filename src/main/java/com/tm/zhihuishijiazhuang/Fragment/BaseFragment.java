/*
 * Base fragment that gives subclasses a Handler calling back into itself, an empty click listener,
 * and one lazily built loading dialog that is reused between calls.
 */
package com.tm.zhihuishijiazhuang.Fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tm.zhihuishijiazhuang.widget.CustomLoadingDialog;

public class BaseFragment extends Fragment implements Handler.Callback,View.OnClickListener{

    private Dialog mLoadingDialog;

    protected final Handler UIHandler = new Handler(this);

    @Override
    public boolean handleMessage(Message msg) {
        // No message codes are handled here, so every message returns false.
        switch (msg.what) {
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    public void showLoading(String msg) {
        // The dialog is built with the first message only; later messages are ignored while it
        // exists.
        if(mLoadingDialog == null) {
            mLoadingDialog = CustomLoadingDialog.createLoadingDialog(getActivity(), msg);
        }
        if(mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        try {
            mLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading(int msgId) {
        showLoading(getString(msgId));
    }

    public void dismissLoading() {
        if(mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Clearing the reference makes the next showLoading build a new dialog with its own
            // message.
            mLoadingDialog = null;
        }
    }


}
