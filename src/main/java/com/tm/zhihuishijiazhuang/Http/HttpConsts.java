/*
 * Collects the server endpoints and reply codes used by the HTTP layer. The address-list endpoint
 * is a full URL that GetHttp calls directly. The other paths are relative: the prefixing GetHttp
 * puts a stored host before them and a suffix starting with & after them, which is why each path
 * already ends in ? or its own parameters. Paths with %s slots are filled with String.format in
 * slot order before sending. NetMsg lists the statuses that GetHttp passes on in msg.arg1.
 */
package com.tm.zhihuishijiazhuang.Http;

/**
 * Only static constants; nothing here is instantiated or changed at runtime.
 */
public class HttpConsts {

	

	// 获取服务地址列表
	public static final String GETADDRESS_URL = "http://203.0.113.1:8089/zhhbaddress/path/address/findAddrs";
	/**
	 * GetHttp reads the address-list URL from the address.url system property and falls back to
	 * GETADDRESS_URL. Setting that property to this second endpoint of the same form switches the
	 * lookup without changing code.
	 */
	public static final String TEST_GETADDRESS_URL = "http://203.0.113.1:18080/mlhbaddress/path/address/findAddrs";
	// 请求验证码
	public static final String YANZHENG_URL = "/api/business/sjzappuser/getregistercode?";
	
	// 用户登陆Url
	public static final String LOGIN_URL = "/api/business/sjzappuser/login?pwd=%s&ismi=%s&uuid=%s&imei=%s&appversion=%s&marketcode=%s&ossdk=%s&screenwidth=%s&screenheight=%s&devicemodel=%s";
	
	// 用户注册
	public static final String REGIST_URL = "/api/business/sjzappuser/toregister?pwd=%s&code=%s";

	// 用户忘记密码，发送验证码
	public static final String FORGET_YANZHENG_URL = "/api/business/sjzappuser/getforgetpwdcode?";
	
	// 用户忘记密码，重置密码
	public static final String FORGET_URL = "/api/business/sjzappuser/toforgetpwd?pwd=%s&code=%s";

	// 版本更新
	public static final String CHECK_VERSION = "/api/business/sjzappuser/checkupdate?marketcode=%s&oldverno=%s";
	
	// 获取系统消息列表
	public static final String MYMESSAGE = "/api/business/sjzusercenter/getnewslist?";

	// 获取系统消息
	public static final String MYMESSAGEDETAIL = "/api/business/sjzusercenter/getnewsinfo?&newsid=%s";
	
	// 修改密码
	public static final String CHANGE_URL = "/api/business/sjzappuser/modifypwd?oldpwd=%s&pwd=%s";
	
	//获取分享的内容
	public static final String SHARE_CONTENT = "/api/business/sjzusercenter/getshareinfo?";
	
	//客服电话
	public static final String CUSTOMERPHONE = "/api/business/sjzusercenter/getservicetelphones?";
	
	
	//提交分享记录
	public static final String COMMIT_RECORE = "/api/business/sjzusercenter/tosharerecord?sharetype=%s";
	
	//获取首页的轮播图
	public static final String MENU_SHUFFING = "/api/business/sjzapphome/gethomeshuffinglist?";
	
	//获取首页的个部分列表信息
	public static final String BASE_PAGE_TITLE_DATA = "/api/business/sjzapphome/getmainPage?";
	
	// 退出登陆
	public static final String LOGINOUT_URL = "/api/business/sjzappuser/logoutUser?";
	
	// 修改个人信息
	public static final String CHANGEUSER_URL = "/api/business/sjzappuser/modifyuser?nickName=%s&mail=%s&qq=%s&gender=%s&education=%s&birthday=%s";
	
	// 修改个人信息
	public static final String CHAGESTATIC = "/api/business/sjzappuser/modifyuser?phone=%s&nickName=%s&mail=%s&qq=%s&gender=%s&education=%s&birthday=%s";


	//获取城市信息服务 列表
	public static final String CITY_LIST = "/api/business/sjzhome/gethomeinfo?phone=%s";
	


	//获取城市信息服务  --  天气信息
	public static final String CITY_WEATHER = "/api/business/sjzapphome/getweather?location=%s";
	

	//获取城市信息服务  --  元素详情
	public static final String CITY_DETAIL = "/api/business/citycart/getcityelementinfo?elementid=%s";
	


	//企业详细信息
	public static final String ENTERPRISEE_DETAL_INFO = "";

	/* 表示分享、推广的细节 */
	public static final String RECOMMETN_DETAIL = "/api/business/sjzappcontentinfo/getcontentinfo?&contentid=%s&showmodel=%s";
	//表示分享、推广页面的type列表
	public static final String RECOMMENT_LIST_TYPE = "/api/business/sjzappdownload/getappcategorylist?";
			
	//表示分享、推广页面的推荐列表
	public static final String RECOMMETN_SHUFF = "/api/business/sjzappdownload/getapprecommendlist?type=%s&cataId=%s";
	
	//城市热点卡片 列表
	public static final String CITY_CARD = "/api/business/citycart/getcitycartlist?";
	
	//景区 列表
	public static final String CITY_SCENERY = "/api/business/citycart/getcityelementlist?tagid=%s&citycode=%s";
	
	//生活便利工具服务应用列表
	public static final String LIFE_ERSY = "/api/business/lifefacility/getlifefacilityapplist?citycode=%s";
	
	//工作便利工具服务应用列表
	public static final String WORK_ERSY = "/api/business/wordfacility/getwordfacilityapplist?citycode=%s";
	
	//出行便利工具服务应用列表
	public static final String TRAVEL_ERSY = "/api/business/tripfacility/gettripfacilityapplist?citycode=%s";
	
	//生活便利工具服务服务网点列表
	public static final String LIFE_ERSY_SERVICE = "/api/business/lifefacility/getlifefacilityhtmllist?citycode=%s";
	
	//工作便利工具服务服务网点列表
	public static final String WORK_ERSY_SERVICE = "/api/business/wordfacility/getwordfacilityhtmllist?citycode=%s";
	
	//出行便利工具服务服务网点列表
	public static final String TRAVEL_ERSY_SERVICE = "/api/business/tripfacility/gettripfacilityhtmllist?citycode=%s";
	

	//获取企业信息服务   列表
	public static final String ENTERPRISEE_TYPE = "/api/business/enterprisescart/getenterpriselist?citycode=%s&tagid=%s";
	
	//获取企业信息服务的商品列表信息
	public static final String ENTERPRIS_PRODUCT_LIST = "/api/business/enterprisescart/getproductlist?enterprisescartid=%s";
	

	//获取企业信息服务的商品详细信息
	public static final String ENTERPRIS_PRODUCT_DETAIL = "/api/business/enterprisescart/getproductinfo?productid=%s";
	
	
	//知名企业列表信息
	public static final String FAMOUS_ENTERPRISEE= "/api/business/enterprisescart/gethomeenterprises?";
	

	//知名企业列表该页信息
	public static final String FAMOUS_ENTERPRISEE_MORE = "";

	
	//百度生成静态地图
	public static final String BAIDU_STATIC_MAP = "http://api.map.baidu.com/staticimage?width=%s&height=%s&center=&markers=%s&zoom=18&markerStyles=s,A,0xff0000";

	
	//获取机构内容频道的补充相关图片
	public static final String CONTEN_INFO = "/api/business/contentinfo/getcontentinfo?showmodel=%s&contentid=%s";
	

	//获取百科类的补充相关图片
	public static final String DATA_INFO = "/api/business/contentinfo/getcontentinfo?contentid=%s&showmodel=%s";
	
	

	/**
	 * Status codes the server puts in a reply's status field. GetHttp copies that field into
	 * msg.arg1 of a SuccessResult message, so a handler compares arg1 with these to tell
	 * acceptance from refusal. Status 1201, which forces a return to login, is handled inside
	 * GetHttp and is not listed here.
	 */
	public static class NetMsg {
		/**
		 * The only code here that means the request was accepted; every other listed value is a
		 * refusal, with its reason given in its comment.
		 */
		public static final int SUCCESS = 1000;// 成功
		public static final int USER_UNEXIST = 1114;//用户不存在
		public static final int PASS_ERROR = 1115;//密码错误
		/**
		 * Registration and password reset use separate codes for an expired or wrong verification
		 * code (1116/1117 versus 1119/1120), so a handler must check the pair that matches the
		 * request it sent.
		 */
		public static final int REGIST_YANZHENG_TIMEOUT = 1116;//验证码超时
		public static final int REGIST_YANZHENG_ERROR = 1117;//验证码错误
		public static final int REGIST_USER_EXIST = 1118;//用户存在,不能进行注册
		public static final int MODIFY_PASS_YANZHENG_TIMEOUT = 1119;//修改密码,验证码超时
		public static final int MODIFY_PASS_YANZHENG_ERROR = 1120;//修改密码,验证码错误
		public static final int MODIFY_PASS_USER_UNEXIST = 1121;//修改密码时,用户不存在
		/**
		 * 1124 marks a wrong old password when changing it, distinct from 1115 for a wrong
		 * password at login.
		 */
		public static final int CHANGE_PASS_ERROR = 1124;//修改密码时,密码错误
		
		
	}

}
