/*
 * Shows the signed-in user's phone and nickname and handles the profile screen's actions: share,
 * version check, logout, and several entries that only show a toast. Each network action makes a
 * new HttpCommunication whose GET result is posted to UIHandler with its own success or failure
 * code, and handleMessage routes it by msg.what. Sharing depends on state loaded at view creation:
 * getShareContent fills url, title and isFlag, the share click reads them, and a completed share
 * calls commitRecord. Logout clears the stored phone number and password and replaces the host
 * activity with LoginActivity. A version check may open an update dialog that starts
 * UpdateService.
 */
package com.tm.zhihuishijiazhuang.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dp.quickframe.FinalActivity;
import com.dp.quickframe.annotation.view.ViewInject;
import com.tm.zhihuishijiazhuang.Activity.LoginActivity;
import com.tm.zhihuishijiazhuang.Activity.PersonActivity;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.HttpConsts;
import com.tm.zhihuishijiazhuang.Http.Pojo.CheckVersionInfoPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.CheckVersionPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.CommitRecordPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.LoginPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.ShareContentPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.SharePojo;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.EnvironUtil;
import com.tm.zhihuishijiazhuang.Utils.ToastUtil;
import com.tm.zhihuishijiazhuang.Utils.UMSocialHelper;
import com.tm.zhihuishijiazhuang.service.UpdateService;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import org.codehaus.jackson.type.TypeReference;

/**
 * Relies on BaseFragment for UIHandler, showLoading, dismissLoading and the base onClick and
 * handleMessage, which this class calls before or after its own handling.
 */
public class PersonFragment extends BaseFragment {

    View view;
    /**
     * Filled by FinalActivity.initInjectedView in onCreateView, like every ViewInject field here,
     * so it is null until that call.
     */
    @ViewInject(id = R.id.person_phonetop)

    public TextView phone;
    @ViewInject(id = R.id.person_callbuttom)

    public TextView nickName;



    /**
     * The click attribute names onClick as the handler, so these views reach the switch in onClick
     * without listeners being set by hand.
     */
    @ViewInject(id = R.id.share_layout,click = "onClick")
    public RelativeLayout mShareLayout;

    @ViewInject(id = R.id.person_version_tv, click = "onClick")
    View versionTv;

    @ViewInject(id = R.id.person_call_ll, click = "onClick")
    View callLayout;

    @ViewInject(id = R.id.person_charge_ll, click = "onClick")
    View chargeLayout;
    @ViewInject(id = R.id.person_issue_ll, click = "onClick")
    View issueLayout;
    @ViewInject(id = R.id.person_message_ll, click = "onClick")
    View messageLayout;

    //注销按钮
    @ViewInject(id = R.id.person_cancel_tv, click = "onClick")
    View cancelTv;



    @ViewInject(id = R.id.person_isuue, click = "onClick")//问题提交
    TextView issueTv;


    /**
     * Starts empty, so a share tap after a failed load is caught by the empty check in onClick.
     */
    private String url="";//分享的链接
    private String title;//分享的内容
    /**
     * Becomes true once the share request has answered, whether it succeeded or failed; false
     * means the request is still pending.
     */
    private boolean isFlag;//判断是否获取到了分享的内容
    private String phoneNumber;

    // 拦截返回键（首次按下）
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.person_fragment, null);
        // Must run before phone and nickName are used below, because it fills every ViewInject
        // field from the inflated view.
        FinalActivity.initInjectedView(this, view);

        //获取分享的内容
        getShareContent();


        phoneNumber = MyApp.getInstance().getmSharedPreferenceData().getPhoneNumber();
        phone.setText("电话：" + phoneNumber);


        // If MyApp.loginItemPojo is not set, the field access throws and the catch shows the label
        // with no nickname.
        try {
            nickName.setText("呢称：" + MyApp.loginItemPojo.nickName);
        } catch (Exception e) {
            nickName.setText("昵称：");
        }

        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.person_person_rl);
        rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(getActivity(),PersonActivity.class);
                // Request code 0 is the value onActivityResult matches when it refreshes the
                // nickname.
                startActivityForResult(intent,0);

            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from this request with result code 1 reloads the nickname from
        // MyApp.loginItemPojo; any other result leaves the label unchanged.
        if (requestCode == 0 && resultCode == 1) {
            try {
                nickName.setText("呢称：" + MyApp.loginItemPojo.nickName);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onClick(View v) {
        Log.d("person-----click-1----");
        // The base class handles the click first, and the switch then runs for the same view.
        super.onClick(v);
        Log.d("person-----click----2-");
        switch (v.getId()) {

            case R.id.person_call_ll:
                ToastUtil.showMessage("敬请期待");
                break;
            case R.id.person_charge_ll:
                ToastUtil.showMessage("敬请期待");
                break;
            case R.id.person_issue_ll:
                ToastUtil.showMessage("敬请期待");
                break;
            case R.id.person_message_ll:
                ToastUtil.showMessage("敬请期待");
                break;
            case R.id.person_version_tv://版本检查
                checkVersion();
                break;
            case R.id.share_layout://分享
                Log.d("share-----isflag"+isFlag);
                // There are three outcomes: still waiting for share content, content that failed
                // or came back with an empty URL, or the share sheet. For example, after the
                // failure message url is empty and isFlag is true, so a tap shows the failure
                // toast.
                if(isFlag){
                    if("".equals(url)){//没有获取到分享内容
                        ToastUtil.showMessage("获取分享内容失败");
                        return;
                    }
                    // Each share platform is registered with the same loaded url before the share
                    // sheet opens.
                    UMSocialHelper.setUMSocialLog(true);
                    //友盟分享
                    UMSocialHelper.addWechatShape(getActivity(), url);
                    UMSocialHelper.addQQShape(getActivity(),url);
                    UMSocialHelper.addQZoneShape(getActivity(),url);
                    UMSocialHelper.addSms(url);
                    final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
                    // The text from the share response is used as the shared content.
                    mController.setShareContent(title);

                    // 删除特定平台
                    mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);

                    mController.openShare(getActivity(), new SocializeListeners.SnsPostListener() {


                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int eCode,SocializeEntity entity) {

                            Log.d("share-----"+eCode);
                            // Only code 200 counts as success, and only then is the share recorded
                            // on the server through commitRecord.
                            if (eCode == 200) {
                                ToastUtil.showMessage("分享成功");
                                commitRecord();

                            } else {

                                ToastUtil.showMessage("分享失败");
                            }

                        }
                    });

                }else{
                    ToastUtil.showMessage("正在获取分享内容，请稍等...");
                }


                break;

            case R.id.person_cancel_tv:// 注销按钮

                // Every logout result branch in handleMessage dismisses this loading indicator.
                showLoading("提交中,请稍后");

                String urlStr = "/api/business/sjzappuser/logoutUser?";


                HttpCommunication http = new HttpCommunication();

                http.GetHttp(
                        new TypeReference<GetResultPojo<LoginPojo>>() {
                        },
                        SharedPreferenceData.ONLINE, urlStr, UIHandler, Consts.HandlerMsg.HTTP_LOGINOUT_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_LOGINOUT_RESUTL_FAILURE_MSG);

                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message, matched here or not, is passed to the base handler at the end.
        // Commit-record success has no case here, so it only reaches the base handler.
        switch (msg.what) {


            /**
             * 获取分享内容
             */
            case Consts.HandlerMsg.HTTP_SHARE_CONTENT_RESUTL_SUCESS_MSG://成功
                // msg.obj carries the SharePojo parsed by the TypeReference in getShareContent;
                // its URL and text become the state that the share click reads.
                SharePojo pojo = (SharePojo) msg.obj;
                ShareContentPojo shareContentPojo = pojo.shareContentPojo;
                url=shareContentPojo.shareUrl;
                title=shareContentPojo.shareContent;
                isFlag=true;
                break;
            case Consts.HandlerMsg.HTTP_SHARE_CONTENT_RESUTL_FAILURE_MSG://失败
                // isFlag is still set, so the share click stops showing the wait message and
                // instead reports failure because url is empty.
                isFlag=true;
                url="";
                MyApp.getInstance().mExceptionHandler.sendMsg(msg.what);
                break;

            /**
             * 注销回调
             */
            case Consts.HandlerMsg.HTTP_LOGINOUT_RESUTL_SUCESS_MSG:// 成功
                // arg1 is compared with HttpConsts.NetMsg.SUCCESS; any other value keeps the user
                // signed in and shows a failure toast.
                if (msg.arg1 == HttpConsts.NetMsg.SUCCESS) {
                    dismissLoading();
                    // The stored phone number and password are both cleared before the login
                    // screen opens.
                    MyApp.getInstance().getmSharedPreferenceData().setPhoneNumber(""); // 数据存本地
                    MyApp.getInstance().getmSharedPreferenceData().setPwd("");
                    ToastUtil.showMessage("注销成功");

                    MyApp.getInstance().setLoadServer(true);

                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    // The host activity is finished after LoginActivity starts, so it is removed
                    // from the back stack.
                    intent.putExtra("login", "notantuo");
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }else {
                    dismissLoading();
                    ToastUtil.showMessage("注销失败");
                }
                break;
            case Consts.HandlerMsg.HTTP_LOGINOUT_RESUTL_FAILURE_MSG://失败
                dismissLoading();
                MyApp.getInstance().mExceptionHandler.sendMsg(msg.what);
                break;



            /**
             * 版本检测回调
             */
            case Consts.HandlerMsg.HTTP_CHECK_VERSION_RESUTL_SUCESS_MSG: // 成功
                dismissLoading();
                CheckVersionPojo checkBack = (CheckVersionPojo) msg.obj;
                Log.d("--------------------------------new" + msg.obj.toString());
                // A null info object means the response carried no update, and only a toast is
                // shown.
                if (checkBack.checkVersionInfoPojo == null) {
                    Log.d("--------------------------------old");

                    ToastUtil.showMessage("版本最新--无需升级");

                } else {
                    Log.d("--------------------------------new");
                    ToastUtil.showMessage("版本需升级");

                    CheckVersionInfoPojo checkVersionInfoPojo = checkBack.checkVersionInfoPojo;
                    final String detailStr = checkVersionInfoPojo.detail;
                    final String filePath = checkVersionInfoPojo.filePath;
                    String forceUpdate = checkVersionInfoPojo.forceUpdate;

                    //1 表示强制更新，其他表示正常更新。
                    int updateLevel = Integer.parseInt(forceUpdate);

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            getActivity());
                    builder.setTitle("更新提示");
                    builder.setMessage(detailStr);
                    builder.setPositiveButton("确认更新",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // 点击确认更新的按钮，更新安装包
                                    Intent updateIntent = new Intent(getActivity(),
                                            UpdateService.class);
                                    // The file path from the response is handed to UpdateService
                                    // under the extra key service_url.
                                    updateIntent.putExtra("service_url", filePath);
                                    Log.d("check--" + filePath);
                                    getActivity().startService(updateIntent);
                                }

                            });
                    if (updateLevel != 1) {
                        // 非强制升级，可暂不更新
                        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    } else {
                        // 强制升级：返回键和点击外部都不能关闭
                        builder.setOnKeyListener(keylistener).setCancelable(false);
                    }


                    builder.create().show();

                }
                break;
            case Consts.HandlerMsg.HTTP_CHECK_VERSION_RESUTL_FAILURE_MSG: // 失败
                dismissLoading();
                MyApp.getInstance().mExceptionHandler.sendMsg(msg.what);
                break;

            /**
             * 提交分享记录失败
             */
            case Consts.HandlerMsg.HTTP_COMMIT_RECORE_FAILURE_MSG:
                MyApp.getInstance().mExceptionHandler.sendMsg(msg.what);
                break;
        }
        return super.handleMessage(msg);
    }



    /**
     * 检测升级
     */
    public void checkVersion() {
        // Both version-check result cases in handleMessage dismiss this indicator.
        showLoading("提交中,请稍后");
        MyApp.getInstance().getmSharedPreferenceData()
                .getPhoneNumber();
        String marketCode = "c00001";
        String oldVerNo = EnvironUtil.getVersionName();
        // The market code and the installed version name from EnvironUtil go into the query string
        // as marketcode and oldverno.
        String urlData = String.format(
                "/api/business/sjzappuser/checkupdate?marketcode=%s&oldverno=%s",
                marketCode, oldVerNo);

        Log.d("check--" + urlData);

        HttpCommunication http = new HttpCommunication();

        http.GetHttp(
                new TypeReference<GetResultPojo<CheckVersionPojo>>() {
                },
                SharedPreferenceData.ONLINE, urlData, UIHandler, Consts.HandlerMsg.HTTP_CHECK_VERSION_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_CHECK_VERSION_RESUTL_FAILURE_MSG);


    }


    /**
     * 获取分享的内容
     */
    public void getShareContent(){

        HttpCommunication http = new HttpCommunication();

        // No parameters are sent; a success fills url, title and isFlag in handleMessage, and a
        // failure sets isFlag with an empty url.
        http.GetHttp(
                new TypeReference<GetResultPojo<SharePojo>>() {
                },
                SharedPreferenceData.ONLINE, "/api/business/sjzusercenter/getshareinfo?", UIHandler, Consts.HandlerMsg.HTTP_SHARE_CONTENT_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_SHARE_CONTENT_RESUTL_FAILURE_MSG);

    }

    /*提交分享记录*/
    public void commitRecord(){

        // Every recorded share uses the same sharetype, "1".
        String sharetype="1";
        String urlData = String.format(
                "/api/business/sjzusercenter/tosharerecord?sharetype=%s",
                sharetype);

        HttpCommunication http = new HttpCommunication();
        // Only the failure code is handled in this class, and it is forwarded to the app's
        // exception handler.
        http.GetHttp(
                new TypeReference<GetResultPojo<CommitRecordPojo>>() {
                },
                SharedPreferenceData.ONLINE, urlData, UIHandler, Consts.HandlerMsg.HTTP_COMMIT_RECORE_SUCESS_MSG, Consts.HandlerMsg.HTTP_COMMIT_RECORE_FAILURE_MSG);

    }


}
