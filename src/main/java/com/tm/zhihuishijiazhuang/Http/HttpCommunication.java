/*
 * Runs the app's HTTP GET requests and file downloads off the UI thread and reports each outcome
 * to an Android Handler as a Message. The message's what field is a success or failure code chosen
 * by the caller. The relative-path GetHttp builds a full URL from a stored host prefix, the
 * request path and the signed suffix from getUrlBase. When no prefix is stored yet, it first
 * fetches the address list, saves the hosts it names and then replays the request. The
 * absolute-URL GetHttp does the call, checks for a forced logout and decodes the body with
 * Jackson.
 */
package com.tm.zhihuishijiazhuang.Http;

import android.os.Handler;
import android.os.Message;

import com.dp.quickframe.FinalHttp;
import com.dp.quickframe.JacksonKit;
import com.dp.quickframe.exception.RspErrorException;
import com.dp.quickframe.http.AjaxCallBack;
import com.dp.quickframe.http.AsyncHttpResponseHandler;
import com.dp.quickframe.http.HttpUtil;
import com.tm.zhihuishijiazhuang.Activity.PageSwitch;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetAddressItemPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.PListPojo;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.Coder;
import com.tm.zhihuishijiazhuang.Utils.EnvironUtil;
import com.tm.zhihuishijiazhuang.Utils.TimeHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.codehaus.jackson.type.TypeReference;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state: each request builds its own callback, and results travel only through the
 * Handler passed to that call, so one instance can serve any number of requests.
 */
public class HttpCommunication {

	public HttpCommunication() {

	}

	/**
	 * Sends a GET to an already complete url and posts one message to mainhandler. On success, obj
	 * holds the decoded basePojo and arg1 the server status, under the code SuccessResult.
	 * Otherwise the code is FailureResult and obj holds a text reason. subPojoType picks the
	 * concrete GetResultPojo shape; with a null type the body is still fetched, but the reply is
	 * FailureResult.
	 */
	public void GetHttp(final TypeReference subPojoType, final String url,
			final Handler mainhandler/*主界面停留的页面*/,
			final int SuccessResult,/*成功的Msg.what*/ 
			final int FailureResult/*失败的Msg.what*/)
	{
		// Hands subPojoType to JacksonKit before the request thread starts; the same type is used
		// for the typed decode in onSuccess.
		JacksonKit.buildClassCache(subPojoType);
		// Logged through hideSession, so sessionid, pwd and oldpwd values appear as *** in the
		// log.
		Log.d("url-----" + hideSession(url));
		Runnable task = new Runnable() {
			@Override
			public void run() {
				HttpUtil.get(url, new AsyncHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						Message msg = new Message();
						try {
							// This loose parse reads only the status field. A body that is not
							// JSON or has no status is logged here and still goes on to the full
							// decode below.
							JSONObject keyObj = new JSONObject(content);
							String status = keyObj.getString("status");
							// Status 1201 closes every page back to the login screen, yet the
							// response is still decoded and sent to mainhandler afterwards.
							if(status.equals("1201"))
							{
								Log.d("success---------killall");
								PageSwitch.killAll2LoginActivity();
							}
							Log.d("success---------status" + status);
						} catch (JSONException e1) {
							e1.printStackTrace();
							Log.d("success---------catch");
						}
						Log.d("obj--------->>>" + content);
						try {

							// Decoding as plain GetResultPojo first means a malformed body fails
							// with RspErrorException before the typed decode; this result is only
							// logged.
							GetResultPojo pojo = JacksonKit.decode(content,
									GetResultPojo.class);
							Log.d("pojo--------->>>" + pojo.toString());
							if (subPojoType != null) {

								GetResultPojo rsppojo = (GetResultPojo) JacksonKit
										.decode(content,
												subPojoType);
								
								// arg1 carries the server status, so a SuccessResult message alone
								// does not mean the server accepted the request; handlers can
								// compare arg1 with HttpConsts.NetMsg codes.
								msg.what = SuccessResult;
								msg.obj = rsppojo.basePojo;
								msg.arg1 = rsppojo.status;
								mainhandler.sendMessage(msg);
								Log.d("success"+rsppojo.status+"---" + rsppojo.basePojo.toString());
							} else {
								msg.what = FailureResult;
								msg.obj = "解析出错";
								mainhandler.sendMessage(msg);
								Log.d("FailureResult解析出错");
							}

						} catch (RspErrorException e) {
							e.printStackTrace();
							Log.d("FailureResult解析出错" + e);
							msg.what = FailureResult;
							msg.obj = "解析出错";
							mainhandler.sendMessage(msg);
						}

					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							String content) {
						super.onFailure(statusCode, error, content);
						// Transport or HTTP error. obj becomes statusCode--content; for example,
						// status 500 with body err gives "500--err".
						Log.d("xunzhierror---" + error.getMessage() + "---"
								+ statusCode);
						Message msg = new Message();
						msg.what = FailureResult;
						msg.obj = statusCode + "--" + content;
						mainhandler.sendMessage(msg);
						Log.e(this.getClass().getName() + "-----------"
								+ statusCode + "--" + content);
					}

				});
			}
		};

		// The request starts from a new thread, so GetHttp returns at once and the caller hears
		// back only through the Handler.
		new Thread(task).start();

	}
	
	/**
	 * Resolves a relative path against the host prefix stored for urlState. The final URL is
	 * prefix + url + getUrlBase(); for example, prefix P and path /api/x? give
	 * P/api/x?&clientid=android&accesstime=...
	 */
	public void GetHttp(final TypeReference subPojoType,/*等一个返回相应的实例*/
			final int urlState,/*公共URL的不同入口*/
			final String url,/*需要助成的URL*/
			final Handler handler,/*主界面停留的页面*/
			final int SuccessResult,/*成功的Msg.what*/ 
			final int FailureResult/*失败的Msg.what*/)
	{
		// The path and signed suffix are joined now, so accesstime and encodestr reflect call time
		// even when the request waits for the address lookup.
		StringBuffer allurlBuffer = new StringBuffer();

		allurlBuffer.append(url);
		allurlBuffer.append(getUrlBase());
		String urlHeader = MyApp.getInstance().getmSharedPreferenceData().getUrl(urlState);
		// With an empty prefix, the address list is fetched first, and the request is replayed
		// from that lookup's success message.
		if(urlHeader.isEmpty()){
			// 地址前缀未知时，先获取地址列表再发起请求
			GetHttp(new TypeReference<GetResultPojo<PListPojo<GetAddressItemPojo>>>(){},
					System.getProperty("address.url", HttpConsts.GETADDRESS_URL), new Handler(){
				// This Handler is created on the calling thread, so that thread needs a Looper, as
				// the main thread has; the replay below runs there.
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case Consts.HandlerMsg.HTTP_GET_ADDRESS_RESUTL_SUCESS_MSG:// 成功就继续发起URL请求
						PListPojo<GetAddressItemPojo> pojoPListPojo = (PListPojo<GetAddressItemPojo>)msg.obj;
						// Each address entry's name is matched against four string resources. A
						// match overwrites the stored capture, online, order or html host, so a
						// later duplicate name wins.
						for(int i = 0;i < pojoPListPojo.addresses.size();i++){
							GetAddressItemPojo itemPojo = pojoPListPojo.addresses.get(i);
							if(MyApp.getInstance().getString(R.string.get_address_capture_text).equals(itemPojo.name)){
								MyApp.getInstance().getmSharedPreferenceData().setCaptureUrl(itemPojo.url);
							}
							if(MyApp.getInstance().getString(R.string.get_address_online_text).equals(itemPojo.name)){
								MyApp.getInstance().getmSharedPreferenceData().setOnlineUrl(itemPojo.url);
							}
							if(MyApp.getInstance().getString(R.string.get_address_order_text).equals(itemPojo.name)){
								MyApp.getInstance().getmSharedPreferenceData().setOrderUrl(itemPojo.url);
							}
							if(MyApp.getInstance().getString(R.string.get_address_html_text).equals(itemPojo.name)){
								MyApp.getInstance().getmSharedPreferenceData().setHtmlUrl(itemPojo.url);
							}
						}
						Log.d("order  --->"+MyApp.getInstance().getmSharedPreferenceData().getOrderUrl());
						Log.d("Online --->"+MyApp.getInstance().getmSharedPreferenceData().getOnlineUrl());
						Log.d("Capture--->"+MyApp.getInstance().getmSharedPreferenceData().getCaptureUrl());
						Log.d("Html--->"+MyApp.getInstance().getmSharedPreferenceData().getHtmlUrl());
						StringBuffer urlBuffer = new StringBuffer();
						// The prefix is re-read after the saves, and the request is sent even if
						// none of them filled it; in that case the URL is just the path and
						// suffix.
						urlBuffer.append(MyApp.getInstance().getmSharedPreferenceData().getUrl(urlState));
						urlBuffer.append(allurlBuffer);
						// Replays through the absolute-URL overload, so the original handler and
						// its codes receive the final message.
						GetHttp(subPojoType, urlBuffer.toString(), handler, SuccessResult, FailureResult);
						break;
					case Consts.HandlerMsg.HTTP_GET_ADDRESS_RESUTL_FAILURE_MSG:// 失败时交给全局异常处理
						// A failed address lookup goes to the app-wide handler instead; the
						// caller's handler then gets no message at all.
						MyApp.mExceptionHandler.sendMsg(Consts.HandlerMsg.HTTP_GET_ADDRESS_RESUTL_FAILURE_MSG);
						break;
					default:
						break;
					}
				}
				
			}, Consts.HandlerMsg.HTTP_GET_ADDRESS_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_GET_ADDRESS_RESUTL_FAILURE_MSG);
		}
		else{
			StringBuffer urlBuffer = new StringBuffer();
			urlBuffer.append(urlHeader);
			urlBuffer.append(allurlBuffer);
			Log.d("url--zrs-------"+hideSession(urlBuffer.toString()));
			GetHttp(subPojoType, urlBuffer.toString(), handler, SuccessResult, FailureResult);		
		}
	}
	
	
	
	
	
	
	/**
	 * GET through FinalHttp with the URL used exactly as given, with no prefix or signed suffix.
	 * Success sends only the what code, with no body in obj; failure sends errorNo--strMsg in obj.
	 */
	public void GetAjaxHttp( final Handler handler,
			final String ajaxID, final String url, final int SuccessResult,
			final int FailureResult ){

				final FinalHttp finalHttp = new FinalHttp();
				finalHttp.get(url, new AjaxCallBack<Object>() {

					@Override
					public void onStart() {
						super.onStart();				
					}

					@Override
					

					public void onSuccess(Object o) {
						super.onSuccess(o);
				
						Message msg = new Message();
						msg.what = SuccessResult;
						handler.sendMessage(msg);
						
						

					}

					@Override
					public void onLoading(long count, long current) {
						super.onLoading(count, current);

					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);				
						
						Message msg = new Message();
						msg.what = FailureResult;
						msg.obj = errorNo + "--" + strMsg;
						handler.sendMessage(msg);
						Log.e(this.getClass().getName() + "-----------"
								+ errorNo + "--" + strMsg);
						

					}

				});

			}
	
		public void AjaxDownload(final String url, final String filepath,final boolean isTarget, final Handler msgHandler,
				final int SuccessResult,
				final int FailureResult)
		{
			// Passes progress code 0, which turns progress messages off.
			AjaxDownload(url, filepath, isTarget, msgHandler, SuccessResult, FailureResult, 0);
		}
	
		/**
		 * Downloads url to filepath through FinalHttp, passing isTarget through unchanged. On
		 * success, obj is the file's absolute path, or the text "null" when no File arrives. On
		 * failure, obj is errorNo--strMsg.
		 */
		public void AjaxDownload(final String url, final String filepath,final boolean isTarget, final Handler msgHandler,
				final int SuccessResult,
				final int FailureResult,final int ProgressResult)
		{
			Log.d("url--"+url);
			Log.d("filepath--"+filepath);
			final FinalHttp fhDown = new FinalHttp();
			fhDown.download(url, filepath, isTarget,  new AjaxCallBack<File>() {
				
				@Override
				public void onSuccess(File t) {
					Message msg = new Message();
					msg.what = SuccessResult;
					msg.obj = t == null ? "null" : t.getAbsoluteFile().toString();
					msgHandler.sendMessage(msg);
				}
				@Override
				public void onLoading(long count, long current) {
					Log.d(current+"/"+count);
					// 0 means no progress messages, so 0 cannot serve as a real progress code. For
					// example, current 512 of count 2048 sends "512/2048".
					if(ProgressResult != 0)
					{
						Message msg = new Message();
						msg.what = ProgressResult;
						msg.obj = current+"/"+count;
						msgHandler.sendMessage(msg);
					}
				}
				@Override
				public AjaxCallBack<File> progress(boolean progress, int rate) {
					
					return super.progress(progress, rate);
				}

				@Override
				public void onFailure(Throwable t, int errorNo,
						String strMsg) {
					super.onFailure(t, errorNo, strMsg);				
					
					Message msg = new Message();
					msg.what = FailureResult;
					msg.obj = errorNo + "--" + strMsg;
					msgHandler.sendMessage(msg);
					Log.e(this.getClass().getName() + "-----------"
							+ errorNo + "--" + strMsg);
											
				}

		});

	}

	// 日志中隐藏会话标识和密码（pwd、oldpwd）
	private static String hideSession(String url) {
		// Replaces each value after sessionid= or pwd= up to the next & with ***. Since pwd also
		// matches the end of oldpwd, oldpwd=a&pwd=b logs as oldpwd=***&pwd=***. A null url stays
		// null.
		return url == null ? null : url.replaceAll("(sessionid|pwd)=[^&]*", "$1=***");
	}
	

	/**
	 * 头部AppID
	 */
	private final static String APP_ID = "YOUR_APP_ID";//
	/**
	 * Builds the query suffix that ends every relative request. It starts with &, so each path
	 * must already contain ? before it.
	 */
	private String getUrlBase(){
		String BaseUrl = null;
		TimeHelper mTimeHelper = new TimeHelper();
		String accesstime = mTimeHelper.getLocalTime();
		// Coder derives encodestr from APP_ID, this local access time and the stored phone number,
		// and the same accesstime is sent beside it, so both must come from this one call.
		String encodestr = new Coder().getEncode(APP_ID, accesstime,MyApp.mSharedPreferenceData.getPhoneNumber());
		try {
			// Every Java platform must support ISO-8859-1, so the catch is not expected to run; if
			// it did, the unencoded values would be sent.
			accesstime = URLEncoder.encode(accesstime, "ISO-8859-1");
			encodestr = URLEncoder.encode(encodestr, "ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		BaseUrl = "&clientid=%s&accesstime=%s&encodestr=%s&sessionid=%s&phone=%s&versioncode=%s";
		// Only accesstime and encodestr were URL-encoded above; sessionid, phone and the version
		// name go in as returned.
		BaseUrl = String.format(BaseUrl, "android",accesstime,encodestr,MyApp.mSharedPreferenceData.getSessionId(),MyApp.mSharedPreferenceData.getPhoneNumber(),EnvironUtil.getVersionName());
		return BaseUrl;
	}

}
