/*
 * Wraps a social-sharing SDK service so that one Activity can post a title, text, link and image,
 * either through the SDK's share panel or straight to a single platform. Callers build the helper
 * with the hosting Activity and may narrow the panel with setPlatforms. They then call share or
 * one of the share2 methods. The share2 methods each reset the platform list in mController's
 * config, and every share method replaces the share media on mController, so the most recent call
 * decides what is posted. The QQ and Weibo paths check for stored authorization first and post
 * only after an OAuth round completes, while the static add methods register handlers for WeChat,
 * QQ, Qzone and SMS without an instance.
 */
package com.tm.zhihuishijiazhuang.Utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 向直接社交平台投放信息(文字、图片) 目前支持以下平台
 *
 * @see com.umeng.socialize.bean.SHARE_MEDIA
 */
public class UMSocialHelper {
    /**
     * Service obtained from the factory under the descriptor "com.umeng.share". Every instance
     * method reads or changes its config and share media, and because it is public, callers can
     * also change it between calls.
     */
    public final UMSocialService mController;
    /**
     * Activity passed to each handler, UMImage and Toast this instance creates, and the host for
     * openShare and directShare.
     */
    private Activity parent;

    /**
     * Credentials passed to every WeChat handler built in this class; the QQ pair below goes to
     * every QQ and Qzone handler. They are static and non-final, so the instance and static
     * methods read the same values.
     */
    private static String WX_APP_ID = "YOUR_WX_APP_ID";
    private static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    private static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    /**
     * Maps a platform name to a pre-built SSO handler. This empty initial map is replaced in the
     * constructor by one holding "weibo", "qq" and "qzone". WeChat names have no entry because
     * setPlatforms builds those handlers on demand.
     */
    private HashMap<String, UMSsoHandler> umSsoHander = new HashMap<String, UMSsoHandler>() {{
    }};

    /**
     * Translates the names accepted by setPlatforms into SDK media constants. Names missing here
     * map to nothing and are dropped there, apart from the "wx" prefix check.
     */
    private HashMap<String, SHARE_MEDIA> umPlatformToken = new HashMap<String, SHARE_MEDIA>() {
        {
            put("weibo", SHARE_MEDIA.SINA);
            put("qq", SHARE_MEDIA.QQ);
            put("qzone", SHARE_MEDIA.QZONE);
            put("wxtimeline", SHARE_MEDIA.WEIXIN_CIRCLE);
            put("wxsession", SHARE_MEDIA.WEIXIN);
        }
    };

    public UMSocialHelper(Activity activity) {
        mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        parent = activity;
        // Turns SDK logging on for every new helper, overriding any earlier setUMSocialLog(false).
        Log.LOG = true;
        // The handlers are built here, not in the field initializer, because they need the
        // Activity. This anonymous initializer reads parent, so the assignment above must stay
        // before it, or the handlers would get null.
        umSsoHander = new HashMap<String, UMSsoHandler>() {

            {
                put("weibo", new SinaSsoHandler(parent));
                put("qq", new UMQQSsoHandler(parent, QQ_APP_ID,
                        QQ_APP_KEY));
                put("qzone", new QZoneSsoHandler(parent, QQ_APP_ID, QQ_APP_KEY));
            }
        };
    }
    /**
     * Empties the config's platform list by removing each entry that getPlatforms reports.
     */
    private void clearPlatforms() {
        List<SHARE_MEDIA> defaultTokens = mController.getConfig().getPlatforms();
        for (SHARE_MEDIA token : defaultTokens) {
            mController.getConfig().removePlatform(token);
        }
    }
    /**
     * 设置平台
     *
     * @param platforms
     */
    public void setPlatforms(List<String> platforms) {
        // Collects the media constants for the known names. For example, ["qq", "wxsession",
        // "foo"] yields [QQ, WEIXIN], and "foo" is dropped. The list must be non-null because it
        // is iterated directly.
        List<SHARE_MEDIA> setTokens = new ArrayList<SHARE_MEDIA>();
        for (String platform : platforms) {
            if (umPlatformToken.containsKey(platform)) {
                SHARE_MEDIA token = umPlatformToken.get(platform);
                setTokens.add(token);
            }
        }
        // Gathers every configured platform that was not requested. With the example above and a
        // config of [SINA, QQ, WEIXIN], only SINA is gathered.
        List<SHARE_MEDIA> defaultTokens = mController.getConfig().getPlatforms();
        List<SHARE_MEDIA> removeTokens = new ArrayList<SHARE_MEDIA>();
        for (SHARE_MEDIA token : defaultTokens) {
            if (!setTokens.contains(token)) {
                removeTokens.add(token);
            }
        }
        SHARE_MEDIA[] removeMediaList = new SHARE_MEDIA[removeTokens.size()];
        for (int i = 0; i < removeTokens.size(); i++) {
            removeMediaList[i] = removeTokens.get(i);
        }
        // The gathered platforms are removed in one call through the array form of removePlatform.
        mController.getConfig().removePlatform(removeMediaList);
        // Second pass over the name table: each mapped name absent from the request has its
        // constant removed individually, even if it was never configured. In the example, SINA,
        // QZONE and WEIXIN_CIRCLE are each removed here.
        for (String platform : umPlatformToken.keySet()) {
            if (!platforms.contains(platform)) {
                SHARE_MEDIA token = umPlatformToken.get(platform);
                mController.getConfig().removePlatform(token);
            }
        }
        // Only handlers are registered in this loop; nothing in this method adds entries to the
        // config's platform list.
        for (String platform : platforms) {
            // Any name starting with "wx" gets a fresh WeChat handler, including names absent from
            // umPlatformToken. Only the exact "wxtimeline" is switched to the circle variant, and
            // continue skips the SSO map lookup.
            if (platform.startsWith("wx")) {
                UMWXHandler wxHander = new UMWXHandler(parent, WX_APP_ID, WX_APP_SECRET);
                if (platform.equals("wxtimeline")) {
                    wxHander.setToCircle(true);
                }
                wxHander.addToSocialSDK();
                continue;
            }
            // Other names are registered only if the constructor built a handler for them. A name
            // listed twice registers the same handler object twice.
            if (umSsoHander.containsKey(platform)) {
                UMSsoHandler handler = umSsoHander.get(platform);

                handler.addToSocialSDK();
            }
        }

    }

    /**
     * 同一内容发送到不同平台上去
     *
     * @param title    分享标题
     * @param content  分享内容
     * @param iconURL  分享图标
     * @param listener 分享之后的监听器
     */
    public void share(String title, String content, String targetURL,
                      String iconURL, SocializeListeners.SnsPostListener listener) {
        // 设置分享文字
        mController.setShareContent(content);
        // 设置分享图片, 参数2为图片的url地址
        mController.setShareImage(new UMImage(parent, iconURL));
        // The generic text, image and app web site above cover the panel as a whole. Each
        // per-platform content object below carries its own title, text, image and link, and a
        // separate UMImage is built from iconURL for each.
        mController.setAppWebSite(targetURL);
        // 设置QQ分享内容
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(title);
        // 图片样式
        qqShareContent.setShareImage(new UMImage(parent, iconURL));
        qqShareContent.setTargetUrl(targetURL);
        // 设置Qzone分享内容
        QZoneShareContent qZoneShareContent = new QZoneShareContent();
        qZoneShareContent.setShareContent(content);
        qZoneShareContent.setTitle(title);
        qZoneShareContent.setShareImage(new UMImage(parent, iconURL));
        qZoneShareContent.setTargetUrl(targetURL);
        // 设置微博分享内容
        SinaShareContent sinaShareContent = new SinaShareContent();
        sinaShareContent.setShareContent(content);
        sinaShareContent.setTitle(title);
        sinaShareContent.setShareImage(new UMImage(parent, iconURL));
        sinaShareContent.setTargetUrl(targetURL);
        // 设置微信分享内容
        WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
        weiXinShareContent.setShareContent(content);
        weiXinShareContent.setTitle(title);
        weiXinShareContent.setShareImage(new UMImage(parent, iconURL));
        weiXinShareContent.setTargetUrl(targetURL);
        // 设置微信朋友圈分享内容
        CircleShareContent circleShareContent = new CircleShareContent();
        circleShareContent.setShareContent(content);
        circleShareContent.setTitle(title);
        circleShareContent.setShareImage(new UMImage(parent, iconURL));
        circleShareContent.setTargetUrl(targetURL);

        // All five platform-specific media objects are attached and carry the same four values, so
        // whichever platform is picked in the panel posts the same thing.
        mController.setShareMedia(qqShareContent);
        mController.setShareMedia(qZoneShareContent);
        mController.setShareMedia(sinaShareContent);
        mController.setShareMedia(weiXinShareContent);
        mController.setShareMedia(circleShareContent);
        // A Sina SSO handler built without the Activity is set on the config just before the panel
        // opens.
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        // Opens the share panel and hands listener to the SDK. This method returns without waiting
        // for the result.
        mController.openShare(parent, listener);
    }

    /**
     * 直接分享到微信朋友
     *
     * @param title
     * @param content
     * @param targetURL
     * @param iconURL
     * @param listener
     */
    public void share2WXSession(String title, String content, String targetURL,
                                String iconURL,
                                SocializeListeners.SnsPostListener listener) {
        // Replaces the config's platforms with WEIXIN alone, then registers a new, non-circle
        // WeChat handler on each call. directShare posts without showing the panel.
        mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN);
        UMWXHandler wxHandler = new UMWXHandler(parent, WX_APP_ID,
                WX_APP_SECRET);
        wxHandler.addToSocialSDK();
        WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
        weiXinShareContent.setShareContent(content);
        weiXinShareContent.setTitle(title);
        weiXinShareContent.setShareImage(new UMImage(parent, iconURL));
        weiXinShareContent.setTargetUrl(targetURL);
        mController.setShareMedia(weiXinShareContent);
        mController.directShare(parent, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * 直接分享到微信朋友圈
     *
     * @param title
     * @param content
     * @param targetURL
     * @param iconURL
     * @param listener
     */
    public void share2WXTimeline(String title, String content,
                                 String targetURL, String iconURL,
                                 SocializeListeners.SnsPostListener listener) {
        mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN_CIRCLE);
        UMWXHandler wxHandler = new UMWXHandler(parent, WX_APP_ID,
                WX_APP_SECRET);
        // setToCircle(true) turns this handler into the timeline variant; the content type is
        // CircleShareContent to match SHARE_MEDIA.WEIXIN_CIRCLE.
        wxHandler.setToCircle(true);
        wxHandler.addToSocialSDK();
        CircleShareContent circleShareContent = new CircleShareContent();
        circleShareContent.setShareContent(content);
        circleShareContent.setTitle(title);
        circleShareContent.setShareImage(new UMImage(parent, iconURL));
        circleShareContent.setTargetUrl(targetURL);
        mController.setShareMedia(circleShareContent);
        mController.directShare(parent, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
    }

    /**
     * 设置qq好友分享内容
     *
     * @param title
     * @param content
     * @param targetURL
     * @param iconURL
     */
    private void setQQShareContent(String title, String content,
                                   String targetURL, String iconURL) {
        // Builds the QQ media and attaches it to mController. share2QQ calls this right before
        // directShare in both the already-authorized and the just-authorized branches.
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(content);
        qqShareContent.setTitle(title);
        qqShareContent.setShareImage(new UMImage(parent, iconURL));
        qqShareContent.setTargetUrl(targetURL);
        mController.setShareMedia(qqShareContent);
    }

    /**
     * 直接分享给qq好友
     *
     * @param title
     * @param content
     * @param targetURL
     * @param iconURL
     * @param listener
     */
    public void share2QQ(final String title, final String content,
                         final String targetURL, final String iconURL,
                         final SocializeListeners.SnsPostListener listener) {
        // The QQ handler is registered before isAuthenticated and doOauthVerify are called.
        mController.getConfig().setPlatforms(SHARE_MEDIA.QQ);
        UMQQSsoHandler qqHandler = new UMQQSsoHandler(parent, QQ_APP_ID,
                QQ_APP_KEY);

        qqHandler.addToSocialSDK();
        // Without stored QQ authorization, the share is deferred into the OAuth callback: content
        // is set and directShare runs only in onComplete. onError and onCancel just show a Toast,
        // so listener is never called on those paths. The parameters are final because the
        // anonymous listener captures them.
        if (!OauthHelper.isAuthenticated(parent, SHARE_MEDIA.QQ)) {

            mController.doOauthVerify(parent, SHARE_MEDIA.QQ,
                    new SocializeListeners.UMAuthListener() {

                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                            Toast.makeText(parent, "授权开始", Toast.LENGTH_SHORT)
                                    .show();
                        }

                        @Override
                        public void onError(SocializeException e,
                                            SHARE_MEDIA platform) {
                            Toast.makeText(parent, "授权错误", Toast.LENGTH_SHORT)
                                    .show();
                        }

                        @Override
                        public void onComplete(Bundle value,
                                               SHARE_MEDIA platform) {
                            Toast.makeText(parent, "授权完成", Toast.LENGTH_SHORT)
                                    .show();
                            // Content is attached here, after authorization finishes, so the media
                            // on mController is the one set immediately before directShare, even
                            // if other calls changed it while OAuth was running.
                            setQQShareContent(title, content, targetURL, iconURL);
                            mController.directShare(parent, SHARE_MEDIA.QQ,
                                    listener);

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            Toast.makeText(parent, "授权取消", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
        } else {
            setQQShareContent(title, content, targetURL, iconURL);
            mController.directShare(parent, SHARE_MEDIA.QQ, listener);
        }
    }

    /**
     * 直接分享到qq空间
     *
     * @param title
     * @param content
     * @param targetURL
     * @param iconURL
     * @param listener
     */
    public void share2QZone(String title, String content, String targetURL,
                            String iconURL, SocializeListeners.SnsPostListener listener) {
        // Unlike share2QQ and share2Weibo, this path posts through directShare without checking
        // stored authorization.
        mController.getConfig().setPlatforms(SHARE_MEDIA.QZONE);
        QZoneSsoHandler qzoneHandler = new QZoneSsoHandler(parent, QQ_APP_ID,
                QQ_APP_KEY);
        qzoneHandler.addToSocialSDK();
        // 设置Qzone分享内容
        QZoneShareContent qZoneShareContent = new QZoneShareContent();
        qZoneShareContent.setShareContent(content);
        qZoneShareContent.setTitle(title);
        qZoneShareContent.setShareImage(new UMImage(parent, iconURL));
        qZoneShareContent.setTargetUrl(targetURL);
        mController.setShareMedia(qZoneShareContent);
        mController.directShare(parent, SHARE_MEDIA.QZONE, listener);
    }

    /**
     * Same steps as setQQShareContent, but with Sina Weibo media; used by both branches of
     * share2Weibo.
     */
    private void setSinaShareContent(String title, String content,
                                     String targetURL, String iconURL) {
        SinaShareContent sinaShareContent = new SinaShareContent();
        sinaShareContent.setShareContent(content);
        sinaShareContent.setTitle(title);
        sinaShareContent.setShareImage(new UMImage(parent, iconURL));
        sinaShareContent.setTargetUrl(targetURL);
        mController.setShareMedia(sinaShareContent);
    }

    /**
     * 直接分享到新浪微博
     *
     * @param title
     * @param content
     * @param targetURL
     * @param iconURL
     * @param listener
     */
    public void share2Weibo(final String title, final String content,
                            final String targetURL, final String iconURL,
                            final SocializeListeners.SnsPostListener listener) {
        // Narrows the config to SINA and registers a Sina handler built with the Activity before
        // the authorization check.
        mController.getConfig().setPlatforms(SHARE_MEDIA.SINA);
        SinaSsoHandler sinaHandler = new SinaSsoHandler(parent);
        sinaHandler.addToSocialSDK();
        // Mirrors share2QQ: without stored Sina authorization, OAuth runs first and the post
        // happens only from onComplete. Error and cancel end with a Toast and no listener call.
        if (!OauthHelper.isAuthenticated(parent, SHARE_MEDIA.SINA)) {

            mController.doOauthVerify(parent, SHARE_MEDIA.SINA,
                    new SocializeListeners.UMAuthListener() {

                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                            Toast.makeText(parent, "授权开始", Toast.LENGTH_SHORT)
                                    .show();
                        }

                        @Override
                        public void onError(SocializeException e,
                                            SHARE_MEDIA platform) {
                            Toast.makeText(parent, "授权错误", Toast.LENGTH_SHORT)
                                    .show();
                        }

                        @Override
                        public void onComplete(Bundle value,
                                               SHARE_MEDIA platform) {
                            Toast.makeText(parent, "授权完成", Toast.LENGTH_SHORT)
                                    .show();
                            setSinaShareContent(title, content, targetURL,
                                    iconURL);
                            mController.directShare(parent, SHARE_MEDIA.SINA,
                                    listener);

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            Toast.makeText(parent, "授权取消", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
        } else {
            setSinaShareContent(title, content, targetURL, iconURL);
            mController.directShare(parent, SHARE_MEDIA.SINA, listener);
        }
    }

    /**
     * 设置是否显示友盟的日志
     */
    public static void setUMSocialLog(boolean isShow) {
        // Log.LOG is a static field, so this changes SDK logging for the whole process;
        // constructing a helper afterwards turns it back on.
        Log.LOG = isShow;
    }

    /**
     * 设置微信分享
     *
     * @param context
     * @param url
     */
    public static void addWechatShape(Context context, String url) {
        // Registers two WeChat handlers with the same credentials: the first for chats, with url
        // set as its target, and a second switched to the circle variant with no target url of its
        // own.
        UMWXHandler wxHandler = new UMWXHandler(context, WX_APP_ID,
                WX_APP_SECRET);
        wxHandler.addToSocialSDK();
        // 设置微信分享的地址
        wxHandler.setTargetUrl(url);
        UMWXHandler wxCircleHandler = new UMWXHandler(context, WX_APP_ID,
                WX_APP_SECRET);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    /**
     * 设置qq分享
     *
     * @param activity
     * @param url
     */
    public static void addQQShape(Activity activity, String url) {
        // 如果想在分享的时候连接到你想要显示的连接,那你可以通过设置setTargetUrl去设置
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, QQ_APP_ID, QQ_APP_KEY);
        // Here the target url is set before addToSocialSDK, whereas addWechatShape sets it after
        // registration.
        qqSsoHandler.setTargetUrl(url);
        qqSsoHandler.addToSocialSDK();
    }

    /**
     * 设置qzone分享
     *
     * @param activity
     * @param url
     */
    public static void addQZoneShape(Activity activity, String url) {
        // Same steps as addQQShape, but with the Qzone handler.
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, QQ_APP_ID, QQ_APP_KEY);
        qZoneSsoHandler.setTargetUrl(url);
        qZoneSsoHandler.addToSocialSDK();
    }

    /**
     * 设置短信跳转
     *
     * @param url
     */
    public static void addSms(String url) {
        // SMS takes no credentials; the handler receives only the target url before registration.
        SmsHandler smsHandler = new SmsHandler();
        smsHandler.setTargetUrl(url);
        smsHandler.addToSocialSDK();
    }

}
