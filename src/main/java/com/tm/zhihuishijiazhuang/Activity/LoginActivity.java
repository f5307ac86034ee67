/*
 * Login screen that checks a phone number and password, sends them with device details to the
 * login endpoint, and on success stores the session and credentials, fetches the base page data
 * and opens JSAndroidActivity. The password field strips any character that is not a letter or
 * digit as it is typed. The buttons start login, registration (request code 0) or password
 * recovery (request code 1), and onActivityResult puts their results back into the fields, logging
 * in again after a registration. Network replies arrive through UIHandler as messages that
 * handleMessage sorts by their what code, and getBasePageData runs only after a successful login
 * reply.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dp.quickframe.annotation.view.ViewInject;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.HttpConsts;
import com.tm.zhihuishijiazhuang.Http.Pojo.BasePageDataPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.LoginItemPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.LoginPojo;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.EnvironUtil;
import com.tm.zhihuishijiazhuang.Utils.StringUtils;
import com.tm.zhihuishijiazhuang.Utils.ToastUtil;

import org.codehaus.jackson.type.TypeReference;

public class LoginActivity extends BaseActivity {
    /**
     * ViewInject binds these fields to layout ids, and its click attribute sends taps on the
     * register, login and forget-password controls to onClick.
     */
    @ViewInject(click = "onClick", id = R.id.regist_button)
    private Button mRegistButton;
    @ViewInject(id = R.id.login_title)
    private View mView;
    @ViewInject(click = "onClick", id = R.id.login_button)
    private Button mLoginButton;
    @ViewInject(click = "onClick", id = R.id.forget_pass_button)
    private TextView mForgetPassButton;
    @ViewInject(id = R.id.user_name_edit)
    private EditText mUserNameEdit;
    @ViewInject(id = R.id.user_pass_edit)
    private EditText mUserPassEdit;
    MyApp myApp;
    /**
     * Kept from the last login() call so handleMessage can save the same phone number and password
     * once the server accepts them, even if the fields have been edited since.
     */
    private String phoneNumber;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        myApp = MyApp.getInstance();
        TextView titleContent = (TextView) mView.findViewById(R.id.tv_title_content);
        titleContent.setText(R.string.login_page_title);
        ImageView titleBack = (ImageView) mView.findViewById(R.id.title_iv_title_back);
        // The back arrow is hidden, but its click listener still points at this activity.
        titleBack.setVisibility(View.INVISIBLE);
        titleBack.setOnClickListener(this);

        // 密码只允许输入数字或字母，输入其他字符时删除
        mUserPassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Reset on every edit so that a refusal from an earlier edit, or from the replace
                // below, does not trigger another strip.
                passRefused = false;
            }

            // 本次插入的位置、长度，以及其中的数字和字母
            int at, len;
            StringBuilder kept;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                at = start;
                len = count;
                kept = new StringBuilder();
                // Only the newly inserted characters start..start+count are scanned; a deletion
                // has count 0, which leaves kept empty and passRefused false.
                for (int i = start; i < start + count; i++) {
                    char tem = s.charAt(i);
                    if (Character.isLetterOrDigit(tem)) {
                        kept.append(tem);
                    } else {
                        passRefused = true;
                    }
                }
                Log.d("fagsss-------" + passRefused);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = mUserPassEdit.getText().toString();
                Log.d("textsize" + text.length());
                Log.d("fagsss-------" + passRefused);
                if (passRefused) {
                    Toast.makeText(LoginActivity.this.getApplicationContext(), "只能输入数字或者字母", Toast.LENGTH_SHORT).show();
                    // Replaces exactly the inserted span recorded above with its allowed
                    // characters and leaves the text on either side alone. It must stay the last
                    // step, because the replace re-enters the watcher and overwrites at, len and
                    // kept.
                    s.replace(at, at + len, kept);
                }
            }
        });
    }

    /**
     * Shared by the watcher's three callbacks: cleared in beforeTextChanged, set in onTextChanged
     * and read in afterTextChanged.
     */
    boolean passRefused = false;

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        // Request codes 0 and 1 match the branches in onActivityResult; registration starts here
        // with an empty number, while the user-unknown reply passes the typed one.
        switch (v.getId()) {

            case R.id.login_button:
                Log.d("登录");
                login();
                break;
            case R.id.regist_button:
                Log.d("注册");
                intent.putExtra("number", "");
                intent.setClass(LoginActivity.this, RegistActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.forget_pass_button:
                intent.setClass(LoginActivity.this, ForGetActivity.class);
                intent.putExtra("person", "false");
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
        // Every click, including those handled above, is also passed to BaseActivity.onClick.
        super.onClick(v);
    }

    private void login() {
        phoneNumber = mUserNameEdit.getText().toString();
        pwd = mUserPassEdit.getText().toString();

        // Checks run in order: phone length against PHONELEN, empty password, password length
        // between PWNNLEN and PWNNLENLIMIT inclusive, then StringUtils.isMobileNO. Only the first
        // failure is shown.
        if (phoneNumber.length() != Consts.BaseNumber.PHONELEN) {
            ToastUtil.showMessage("手机号码只能为11位");
        } else if(phoneNumber.isEmpty()){
            ToastUtil.showMessage("用户名应为联通手机号");
        } else if (pwd.isEmpty()) {
            ToastUtil.showMessage("密码不能为空");
        } else if (pwd.length() >= Consts.BaseNumber.PWNNLEN && pwd.length() <= Consts.BaseNumber.PWNNLENLIMIT) {
            if (phoneNumber.length() != Consts.BaseNumber.PHONELEN) {
                ToastUtil.showMessage("手机号码只能为11位");
            } else {
                if (!StringUtils.isMobileNO(phoneNumber)) {
                    ToastUtil.showMessage("用户名应为联通手机号");
                } else {
                    // The number is stored before the request is sent, and every failure reply in
                    // handleMessage clears it again.
                    MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber(phoneNumber);
                    // Of the query values, only the password goes through
                    // RegistActivity.encodeQueryValue; the others are inserted as the EnvironUtil
                    // calls return them.
                    String url = String.format("/api/business/sjzappuser/login?pwd=%s&ismi=%s&uuid=%s&imei=%s&appversion=%s&marketcode=%s&ossdk=%s&screenwidth=%s&screenheight=%s&devicemodel=%s",
                            RegistActivity.encodeQueryValue(pwd), EnvironUtil.getIMSI(), EnvironUtil.getUUID(),
                            EnvironUtil.getIMEI(), EnvironUtil.getVersionName(),
                            "c00001", EnvironUtil.getOsSdk(),
                            EnvironUtil.getScreenWidth(this),
                            EnvironUtil.getScreenHeight(this),
                            "android");
                    HttpCommunication mHttpCommunication = new HttpCommunication();
                    TypeReference<GetResultPojo<LoginPojo>> typeRef = new TypeReference<GetResultPojo<LoginPojo>>() {
                    };
                    // The reply is posted to UIHandler with one of the two login message codes, so
                    // the result is handled in handleMessage and not here.
                    mHttpCommunication.GetHttp(
                            typeRef,
                            SharedPreferenceData.ONLINE,
                            url,
                            UIHandler,
                            Consts.HandlerMsg.HTTP_LOGIN_RESUTL_SUCESS_MSG,
                            Consts.HandlerMsg.HTTP_LOGIN_RESUTL_FAILURE_MSG);
                    // The loading dialog stays up until handleMessage dismisses it for either
                    // login code.
                    showLoading("登录中,请稍后");
                }
            }
        } else {
            ToastUtil.showMessage("密码最少6位最多12位");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //登录请求返回
            case Consts.HandlerMsg.HTTP_LOGIN_RESUTL_SUCESS_MSG: {
                dismissLoading();
                LoginPojo loginPojo = (LoginPojo) msg.obj;
                LoginItemPojo loginItemPojo = loginPojo.loginItemPojo;
                Intent intent = new Intent();

                // arg1 carries the server status. Only SUCCESS stores the user item, session id,
                // phone number and password, then goes on to getBasePageData.
                if (msg.arg1 == HttpConsts.NetMsg.SUCCESS) {


                    //得到数据
                    MyApp.getInstance().loginItemPojo = loginPojo.loginItemPojo;
                    MyApp.getInstance().getmSharedPreferenceData().setSessionId(loginPojo.sessionId);

                    Log.d("person-...--" + loginItemPojo.education + loginItemPojo.qq + loginItemPojo.mail);
                    // Logs only whether a session id arrived, never its value.
                    Log.d("sessionid:---" + (loginPojo.sessionId == null ? "null" : "***"));
                    MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber(phoneNumber);

                    MyApp.getInstance().getmSharedPreferenceData().setPwd(pwd);
                    getBasePageData();
                    Log.d("login----finish");


                } else if (msg.arg1 == HttpConsts.NetMsg.PASS_ERROR) {
                    MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
                    ToastUtil.showMessage("密码错误");

                } else if (msg.arg1 == HttpConsts.NetMsg.USER_UNEXIST) {
                    // An unknown user is sent to registration with the typed number under request
                    // code 0, so a successful registration there logs in automatically through
                    // onActivityResult.
                    MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
                    ToastUtil.showMessage("用户不存在");
                    intent.putExtra("number", mUserNameEdit.getText().toString());
                    intent.setClass(LoginActivity.this, RegistActivity.class);
                    startActivityForResult(intent, 0);
                } else {

                    ToastUtil.showMessage("登录失败");
                }
            }
            break;
            case Consts.HandlerMsg.HTTP_LOGIN_RESUTL_FAILURE_MSG: {
                dismissLoading();
                // A transport failure clears the stored number and passes the message code to the
                // app's exception handler.
                MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber("");
                MyApp.getInstance().mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_LOGIN_RESUTL_FAILURE_MSG);
            }
            break;
            case Consts.HandlerMsg.HTTP_BASE_TITLE_RESUTL_SUCESS_MSG:{
                BasePageDataPojo basePageData = (BasePageDataPojo) msg.obj;
                // The base page data is stored before JSAndroidActivity starts, and finish()
                // removes the login screen from the back stack.
                MyApp.getInstance().getmSharedPreferenceData().setTitleData(basePageData);
                Log.d("------" + basePageData.myHtmlPagePojo.commonFunctionPojo.windowHeaderPojo.middleObj.titleName);
                dismissLoading();
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, JSAndroidActivity.class);
                LoginActivity.this.startActivity(intent);
                LoginActivity.this.finish();
            }
            break;
            case Consts.HandlerMsg.HTTP_BASE_TITLE_RESUTL_FAILURE_MSG: {
                dismissLoading();
                MyApp.getInstance().mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_BASE_TITLE_RESUTL_FAILURE_MSG);
            }
            break;


        }
        // Every message, whether handled here or not, is also passed to
        // BaseActivity.handleMessage.
        return super.handleMessage(msg);
    }

    private void toActivity(Intent intent) {
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 注册成功返回后自动登录
         */
        if (requestCode == 0 && resultCode == 2) {
            Log.d("registsucess注册登录成功返回执行操作");
            String zhanghao = data.getStringExtra("zhanghao");
            String mima = data.getStringExtra("mima");
            mUserNameEdit.setText(zhanghao);
            mUserPassEdit.setText(mima);
            login();

        } else if (requestCode == 1 && resultCode == 1) {
            String zhanghao = data.getStringExtra("zhanghao");
            mUserNameEdit.setText(zhanghao);
            mUserPassEdit.setText("");
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both down and up, and the quit dialog opens only on ACTION_DOWN, so
        // one press shows one dialog. Confirming calls quitApp, and cancelling only closes the
        // dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                Dialog alertDialog = new AlertDialog.Builder(this).
                        setTitle(R.string.quit_title).
                        setMessage(R.string.quit_message).
                        setPositiveButton(R.string.quit_yes_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                quitApp();
                            }
                        }).
                        setNegativeButton(R.string.quit_no_button, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).create();
                alertDialog.show();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Called only after a successful login reply; its result comes back under the base title codes
     * handled in handleMessage.
     */
    private void getBasePageData() {
        Log.d("eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");

        String url = String.format("/api/business/sjzapphome/getmainPage?", MyApp.getInstance().getmSharedPreferenceData().getPhoneNumber());
        HttpCommunication mHttpCommunication = new HttpCommunication();
        TypeReference<GetResultPojo<BasePageDataPojo>> typeRef = new TypeReference<GetResultPojo<BasePageDataPojo>>() {
        };
        mHttpCommunication.GetHttp(
                typeRef,
                SharedPreferenceData.ONLINE,
                url,
                UIHandler,
                Consts.HandlerMsg.HTTP_BASE_TITLE_RESUTL_SUCESS_MSG,
                Consts.HandlerMsg.HTTP_BASE_TITLE_RESUTL_FAILURE_MSG);
    }

}
