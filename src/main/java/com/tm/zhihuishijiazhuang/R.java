package com.tm.zhihuishijiazhuang;

/** 自动生成的资源列表清单
 */
public final class R {
	//属性配置资源表
	public static final class styleable {
		public static final int[]	PullToRefresh = { 0x7f010001, 0x7f010002,
				0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
				0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
				0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
				0x7f010012, 0x7f010013 };

		public static final int	PullToRefresh_ptrAdapterViewBackground	= 16;

		public static final int	PullToRefresh_ptrAnimationStyle			= 12;

		public static final int	PullToRefresh_ptrDrawable				= 6;

		public static final int	PullToRefresh_ptrDrawableBottom			= 18;

		public static final int	PullToRefresh_ptrDrawableEnd			= 8;

		public static final int	PullToRefresh_ptrDrawableStart			= 7;

		public static final int	PullToRefresh_ptrDrawableTop			= 17;

		public static final int	PullToRefresh_ptrHeaderBackground		= 1;

		public static final int	PullToRefresh_ptrHeaderSubTextColor		= 3;

		public static final int	PullToRefresh_ptrHeaderTextAppearance	= 10;

		public static final int	PullToRefresh_ptrHeaderTextColor		= 2;

		public static final int	PullToRefresh_ptrListViewExtrasEnabled	= 14;

		public static final int	PullToRefresh_ptrMode					= 4;

		public static final int	PullToRefresh_ptrOverScroll				= 9;

		public static final int	PullToRefresh_ptrRefreshableViewBackground	= 0;

		public static final int	PullToRefresh_ptrRotateDrawableWhilePulling	= 15;

		public static final int	PullToRefresh_ptrScrollingWhileRefreshingEnabled	= 13;

		public static final int	PullToRefresh_ptrShowIndicator			= 5;

		public static final int	PullToRefresh_ptrSubHeaderTextAppearance	= 11;

	}

	//风格
	public static final class style {
		public static final int	AppBaseTheme								= 0x7f0b0000;

		public static final int	Dialog										= 0x7f0b0001;

		public static final int	DialogText									= 0x7f0b0002;

		public static final int	DialogText_Title							= 0x7f0b0003;

		public static final int	MyDialog									= 0x7f0b0004;

		public static final int	Theme_UMDefault								= 0x7f0b0005;

		public static final int	Theme_UMDialog								= 0x7f0b0006;

		public static final int	down_radius1_black_style					= 0x7f0b0007;

		public static final int	footbar										= 0x7f0b0008;

		public static final int	loading_dialog								= 0x7f0b0009;

		public static final int	message										= 0x7f0b000a;

		public static final int	spriner										= 0x7f0b000b;

		public static final int	umeng_socialize_action_bar_item_im			= 0x7f0b000c;

		public static final int	umeng_socialize_action_bar_item_tv			= 0x7f0b000d;

		public static final int	umeng_socialize_action_bar_itemlayout		= 0x7f0b000e;

		public static final int	umeng_socialize_dialog_anim_fade			= 0x7f0b000f;

		public static final int	umeng_socialize_dialog_animations			= 0x7f0b0010;

		public static final int	umeng_socialize_divider						= 0x7f0b0011;

		public static final int	umeng_socialize_edit_padding				= 0x7f0b0012;

		public static final int	umeng_socialize_list_item					= 0x7f0b0013;

		public static final int	umeng_socialize_popup_dialog				= 0x7f0b0014;

		public static final int	umeng_socialize_popup_dialog_anim			= 0x7f0b0015;

		public static final int	umeng_socialize_shareboard_animation		= 0x7f0b0016;

		public static final int	up_radius1_black_style						= 0x7f0b0017;

	}

	//字符串
	public static final class string {
		//帐户充值
		public static final int	account_charge							= 0x7f0a0000;

		//帐户余额
		public static final int	account_remain							= 0x7f0a0001;

		public static final int	all										= 0x7f0a0002;

		public static final int	app_name								= 0x7f0a0003;

		//致电
		public static final int	call									= 0x7f0a0004;

		public static final int	cancel									= 0x7f0a0005;

		public static final int	change_pass_button						= 0x7f0a0006;

		public static final int	change_user_button						= 0x7f0a0007;

		public static final int	chare_now								= 0x7f0a0008;

		public static final int	chare_situation							= 0x7f0a0009;

		public static final int	charge									= 0x7f0a000a;

		public static final int	city_card_title							= 0x7f0a000b;

		public static final int	credit_remain							= 0x7f0a000c;

		//系统通知
		public static final int	dialog_title_system_msg					= 0x7f0a000d;

		public static final int	downdload								= 0x7f0a000e;

		//下载
		public static final int	download								= 0x7f0a000f;

		public static final int	download_complete						= 0x7f0a0010;

		public static final int	downloading								= 0x7f0a0011;

		public static final int	downloading_error						= 0x7f0a0012;

		public static final int	downloading_pause_text					= 0x7f0a0013;

		public static final int	downloading_text						= 0x7f0a0014;

		public static final int	downloading_waitting					= 0x7f0a0015;

		public static final int	famous_enterprise_title					= 0x7f0a0016;

		public static final int	forget_page_title						= 0x7f0a0017;

		public static final int	forget_pass_button						= 0x7f0a0018;

		public static final int	forget_user_name_text					= 0x7f0a0019;

		public static final int	forget_user_pass_text					= 0x7f0a001a;

		public static final int	forget_user_repass_text					= 0x7f0a001b;

		public static final int	get_address_capture_text				= 0x7f0a001c;

		public static final int	get_address_html_text					= 0x7f0a001d;

		public static final int	get_address_online_text					= 0x7f0a001e;

		public static final int	get_address_order_text					= 0x7f0a001f;

		public static final int	get_address_sjzhtml_text				= 0x7f0a0020;

		public static final int	get_button								= 0x7f0a0021;

		public static final int	issue									= 0x7f0a0022;

		public static final int	line									= 0x7f0a0023;

		public static final int	loading									= 0x7f0a0024;

		public static final int	loading_wait_button						= 0x7f0a0025;

		//登录
		public static final int	login_button							= 0x7f0a0026;

		public static final int	login_page_title						= 0x7f0a0027;

		public static final int	login_pass_text							= 0x7f0a0028;

		public static final int	login_user_text							= 0x7f0a0029;

		//主页
		public static final int	main									= 0x7f0a002a;

		//消息
		public static final int	message									= 0x7f0a002b;

		public static final int	moonth_remain							= 0x7f0a002c;

		public static final int	msg_default_status						= 0x7f0a002d;

		public static final int	net_error								= 0x7f0a002e;

		public static final int	noread									= 0x7f0a002f;

		public static final int	notificaiton_progress_now_upload		= 0x7f0a0030;

		public static final int	notificaiton_progress_text				= 0x7f0a0031;

		public static final int	open									= 0x7f0a0032;

		public static final int	other_remain							= 0x7f0a0033;

		public static final int	packet									= 0x7f0a0034;

		public static final int	person									= 0x7f0a0035;

		public static final int	pull_to_refresh_from_bottom_pull_label	= 0x7f0a0036;

		public static final int	pull_to_refresh_from_bottom_refreshing_label	= 0x7f0a0037;

		public static final int	pull_to_refresh_from_bottom_release_label	= 0x7f0a0038;

		public static final int	pull_to_refresh_pull_label				= 0x7f0a0039;

		public static final int	pull_to_refresh_refreshing_label		= 0x7f0a003a;

		public static final int	pull_to_refresh_release_label			= 0x7f0a003b;

		public static final int	pull_to_refresh_tap_label				= 0x7f0a003c;

		public static final int	quit_message							= 0x7f0a003d;

		public static final int	quit_no_button							= 0x7f0a003e;

		public static final int	quit_title								= 0x7f0a003f;

		public static final int	quit_yes_button							= 0x7f0a0040;

		public static final int	read									= 0x7f0a0041;

		public static final int	regist_button							= 0x7f0a0042;

		public static final int	regist_dialog_msg_success				= 0x7f0a0043;

		public static final int	regist_dialog_ok						= 0x7f0a0044;

		public static final int	regist_dialog_title						= 0x7f0a0045;

		public static final int	regist_get_yanzheng_button				= 0x7f0a0046;

		public static final int	regist_newuser_text						= 0x7f0a0047;

		//旧密码
		public static final int	regist_oldpwn_text						= 0x7f0a0048;

		public static final int	regist_page_title						= 0x7f0a0049;

		public static final int	regist_user_name_text					= 0x7f0a004a;

		public static final int	regist_user_pass_text					= 0x7f0a004b;

		public static final int	regist_user_repass_text					= 0x7f0a004c;

		public static final int	regist_yanzheng_text					= 0x7f0a004d;

		//注册
		public static final int	register								= 0x7f0a004e;

		public static final int	server									= 0x7f0a004f;

		//分享
		public static final int	share									= 0x7f0a0050;

		public static final int	storage_remain							= 0x7f0a0051;

		//提示
		public static final int	tip										= 0x7f0a0052;

		public static final int	umeng_example_home_btn_plus				= 0x7f0a0053;

		public static final int	umeng_socialize_back					= 0x7f0a0054;

		public static final int	umeng_socialize_cancel_btn_str			= 0x7f0a0055;

		public static final int	umeng_socialize_comment					= 0x7f0a0056;

		public static final int	umeng_socialize_comment_detail			= 0x7f0a0057;

		public static final int	umeng_socialize_content_hint			= 0x7f0a0058;

		public static final int	umeng_socialize_friends					= 0x7f0a0059;

		public static final int	umeng_socialize_img_des					= 0x7f0a005a;

		public static final int	umeng_socialize_login					= 0x7f0a005b;

		public static final int	umeng_socialize_login_qq				= 0x7f0a005c;

		public static final int	umeng_socialize_msg_hor					= 0x7f0a005d;

		public static final int	umeng_socialize_msg_min					= 0x7f0a005e;

		public static final int	umeng_socialize_msg_sec					= 0x7f0a005f;

		public static final int	umeng_socialize_near_At					= 0x7f0a0060;

		public static final int	umeng_socialize_network_break_alert		= 0x7f0a0061;

		public static final int	umeng_socialize_send					= 0x7f0a0062;

		public static final int	umeng_socialize_send_btn_str			= 0x7f0a0063;

		public static final int	umeng_socialize_share					= 0x7f0a0064;

		public static final int	umeng_socialize_share_content			= 0x7f0a0065;

		public static final int	umeng_socialize_text_add_custom_platform	= 0x7f0a0066;

		public static final int	umeng_socialize_text_authorize			= 0x7f0a0067;

		public static final int	umeng_socialize_text_choose_account		= 0x7f0a0068;

		public static final int	umeng_socialize_text_comment_hint		= 0x7f0a0069;

		public static final int	umeng_socialize_text_douban_key			= 0x7f0a006a;

		public static final int	umeng_socialize_text_friend_list		= 0x7f0a006b;

		public static final int	umeng_socialize_text_loading_message	= 0x7f0a006c;

		public static final int	umeng_socialize_text_login_fail			= 0x7f0a006d;

		public static final int	umeng_socialize_text_qq_key				= 0x7f0a006e;

		public static final int	umeng_socialize_text_qq_zone_key		= 0x7f0a006f;

		public static final int	umeng_socialize_text_renren_key			= 0x7f0a0070;

		public static final int	umeng_socialize_text_sina_key			= 0x7f0a0071;

		public static final int	umeng_socialize_text_tencent_key		= 0x7f0a0072;

		public static final int	umeng_socialize_text_tencent_no_connection	= 0x7f0a0073;

		public static final int	umeng_socialize_text_tencent_no_install	= 0x7f0a0074;

		public static final int	umeng_socialize_text_tencent_oauth_login_fail	= 0x7f0a0075;

		public static final int	umeng_socialize_text_tencent_version_no_match	= 0x7f0a0076;

		public static final int	umeng_socialize_text_ucenter			= 0x7f0a0077;

		public static final int	umeng_socialize_text_unauthorize		= 0x7f0a0078;

		public static final int	umeng_socialize_text_visitor			= 0x7f0a0079;

		public static final int	umeng_socialize_text_waitting			= 0x7f0a007a;

		public static final int	umeng_socialize_text_waitting_message	= 0x7f0a007b;

		public static final int	umeng_socialize_text_waitting_qq		= 0x7f0a007c;

		public static final int	umeng_socialize_text_waitting_qzone		= 0x7f0a007d;

		public static final int	umeng_socialize_text_waitting_redirect	= 0x7f0a007e;

		public static final int	umeng_socialize_text_waitting_share		= 0x7f0a007f;

		public static final int	umeng_socialize_text_waitting_weixin	= 0x7f0a0080;

		public static final int	umeng_socialize_text_waitting_weixin_circle	= 0x7f0a0081;

		public static final int	umeng_socialize_text_waitting_yixin		= 0x7f0a0082;

		public static final int	umeng_socialize_text_waitting_yixin_circle	= 0x7f0a0083;

		public static final int	umeng_socialize_text_weixin_circle_key	= 0x7f0a0084;

		public static final int	umeng_socialize_text_weixin_key			= 0x7f0a0085;

		public static final int	umeng_socialize_tip_blacklist			= 0x7f0a0086;

		public static final int	umeng_socialize_tip_loginfailed			= 0x7f0a0087;

		public static final int	umeng_socialize_ucenter_login_title_guide	= 0x7f0a0088;

		public static final int	umeng_socialize_ucenter_login_title_platform	= 0x7f0a0089;

		public static final int	version									= 0x7f0a008a;

		public static final int	warm_tips								= 0x7f0a008b;

		public static final int	webview_error_tip						= 0x7f0a008c;

		public static final int	webview_load_fail						= 0x7f0a008d;

	}

	//原始数据资源
	public static final class raw {
		public static final int	beep	= 0x7f050000;
	}

	//布局资源
	public static final class layout {
		//浏览器
		public static final int	activity_basewebview					= 0x7f030000;

		public static final int	activity_capture						= 0x7f030001;

		//电话服务
		public static final int	activity_customerphone					= 0x7f030002;

		//主页
		public static final int	activity_main							= 0x7f030003;

		//详细信息
		public static final int	activity_massage_detail					= 0x7f030004;

		public static final int	activity_mycharge						= 0x7f030005;

		//消息中心主页
		public static final int	activity_mymessage						= 0x7f030006;

		public static final int	activity_shuff_web						= 0x7f030007;

		public static final int	app_picker_list_item					= 0x7f030008;

		public static final int	applist_item							= 0x7f030009;

		public static final int	bookmark_picker_list_item				= 0x7f03000a;

		public static final int	change_pwn_activity						= 0x7f03000b;

		//自定义dialog
		public static final int	custom_dialog_layout					= 0x7f03000c;

		public static final int	customer_listview_item					= 0x7f03000d;

		public static final int	customer_listviewdetail_item			= 0x7f03000e;

		public static final int	encode									= 0x7f03000f;

		public static final int	forget_activity							= 0x7f030010;

		public static final int	history_list_item						= 0x7f030011;

		public static final int	js_main_activity						= 0x7f030012;

		public static final int	loading_activity						= 0x7f030013;

		public static final int	loading_dialog							= 0x7f030014;

		public static final int	login_activity							= 0x7f030015;

		public static final int	main_fragment							= 0x7f030016;

		public static final int	message_listview_item					= 0x7f030017;

		public static final int	notification_view						= 0x7f030018;

		public static final int	person_activity							= 0x7f030019;

		public static final int	person_fragment							= 0x7f03001a;

		public static final int	pop_list_item							= 0x7f03001b;

		public static final int	pull_to_refresh_header_horizontal		= 0x7f03001c;

		public static final int	pull_to_refresh_header_vertical			= 0x7f03001d;

		public static final int	recomment_detail_activity				= 0x7f03001e;

		public static final int	recomment_dl_activity					= 0x7f03001f;

		public static final int	recomment_hoview_item					= 0x7f030020;

		public static final int	recomment_pop_window					= 0x7f030021;

		public static final int	regist_activity							= 0x7f030022;

		public static final int	server_fragment							= 0x7f030023;

		public static final int	shuffing_item							= 0x7f030024;

		public static final int	title									= 0x7f030025;

		public static final int	top_title								= 0x7f030026;

		public static final int	umeng_bak_at_list						= 0x7f030027;

		public static final int	umeng_bak_at_list_item					= 0x7f030028;

		public static final int	umeng_bak_platform_item_simple			= 0x7f030029;

		public static final int	umeng_bak_platform_selector_dialog		= 0x7f03002a;

		public static final int	umeng_socialize_actionbar				= 0x7f03002b;

		public static final int	umeng_socialize_at_item					= 0x7f03002c;

		public static final int	umeng_socialize_at_overlay				= 0x7f03002d;

		public static final int	umeng_socialize_at_view					= 0x7f03002e;

		public static final int	umeng_socialize_base_alert_dialog		= 0x7f03002f;

		public static final int	umeng_socialize_base_alert_dialog_button	= 0x7f030030;

		public static final int	umeng_socialize_bind_select_dialog		= 0x7f030031;

		public static final int	umeng_socialize_composer_header			= 0x7f030032;

		public static final int	umeng_socialize_failed_load_page		= 0x7f030033;

		public static final int	umeng_socialize_full_alert_dialog		= 0x7f030034;

		public static final int	umeng_socialize_full_alert_dialog_item	= 0x7f030035;

		public static final int	umeng_socialize_full_curtain			= 0x7f030036;

		public static final int	umeng_socialize_oauth_dialog			= 0x7f030037;

		public static final int	umeng_socialize_post_share				= 0x7f030038;

		public static final int	umeng_socialize_shareboard_item			= 0x7f030039;

		public static final int	umeng_socialize_simple_spinner_item		= 0x7f03003a;

		public static final int	umeng_socialize_titile_bar				= 0x7f03003b;

		public static final int	viewpager_demo							= 0x7f03003c;

		//浏览器
		public static final int	webview_activity						= 0x7f03003d;

		public static final int	yanzheng_dialog							= 0x7f03003e;

	}

	//ID
	public static final class id {
		public static final int	about_title								= 0x7f080056;

		public static final int	all_message								= 0x7f08002f;

		public static final int	app_picker_list_item_icon				= 0x7f080035;

		public static final int	app_picker_list_item_label				= 0x7f080036;

		public static final int	auto_focus								= 0x7f080009;

		public static final int	back_button								= 0x7f0800b3;

		public static final int	bookmark_title							= 0x7f08003b;

		public static final int	bookmark_url							= 0x7f08003c;

		public static final int	both									= 0x7f080003;

		public static final int	bottomList								= 0x7f080057;

		public static final int	chage_renewpwn_edit						= 0x7f080040;

		public static final int	change_button							= 0x7f080041;

		public static final int	change_newpwn_edit						= 0x7f08003f;

		public static final int	change_ondpwn_edit						= 0x7f08003e;

		public static final int	city_item								= 0x7f080096;

		public static final int	commit									= 0x7f080080;

		public static final int	comple_btn								= 0x7f0800b9;

		public static final int	content									= 0x7f080042;

		public static final int	contents_text_view						= 0x7f08004d;

		public static final int	customer_content_tv						= 0x7f080047;

		public static final int	customer_listview						= 0x7f080020;

		public static final int	customer_listview_detail				= 0x7f080048;

		public static final int	customer_progressbar					= 0x7f080021;

		public static final int	customer_title_tv						= 0x7f080046;

		public static final int	decode									= 0x7f08000a;

		public static final int	decode_failed							= 0x7f08000b;

		public static final int	decode_succeeded						= 0x7f08000c;

		public static final int	detail_download							= 0x7f0800a4;

		public static final int	detail_intro							= 0x7f0800a7;

		public static final int	detail_iv								= 0x7f08009f;

		public static final int	detail_ll								= 0x7f08009e;

		public static final int	detail_refresh_view						= 0x7f08009d;

		public static final int	detail_title							= 0x7f08009c;

		public static final int	detail_tv_buttom1						= 0x7f0800a2;

		public static final int	detail_tv_buttom2						= 0x7f0800a3;

		public static final int	detail_tv_middle						= 0x7f0800a1;

		public static final int	detail_tv_top							= 0x7f0800a0;

		public static final int	dialog_view								= 0x7f080064;

		public static final int	disabled								= 0x7f080000;

		public static final int	edit_button								= 0x7f0800b8;

		public static final int	encode_failed							= 0x7f08000d;

		public static final int	encode_succeeded						= 0x7f08000e;

		public static final int	famous_enterprises_imagelinear			= 0x7f08006f;

		public static final int	famous_enterprises_viewpaper			= 0x7f08006e;

		public static final int	famous_viewpaper_image					= 0x7f0800b2;

		public static final int	fl_inner								= 0x7f080097;

		public static final int	flayout_fragments						= 0x7f08005d;

		public static final int	flip									= 0x7f080008;

		public static final int	forget_button							= 0x7f080053;

		public static final int	forget_pass_button						= 0x7f08006c;

		public static final int	forget_user_name_edit					= 0x7f08004e;

		public static final int	forget_user_pass_edit					= 0x7f08004f;

		public static final int	forget_user_repass_edit					= 0x7f080050;

		public static final int	forget_user_yanzheng_edit				= 0x7f080051;

		public static final int	get_yanzheng_button						= 0x7f080052;

		public static final int	gridview								= 0x7f08000f;

		public static final int	header									= 0x7f0800eb;

		public static final int	history_detail							= 0x7f080055;

		public static final int	history_title							= 0x7f080054;

		public static final int	image_view								= 0x7f08004c;

		public static final int	img										= 0x7f080065;

		public static final int	iv_loading_flush						= 0x7f080060;

		public static final int	launch_product_query					= 0x7f080010;

		public static final int	layout									= 0x7f08005e;

		public static final int	listView								= 0x7f0800dd;

		public static final int	loading_layout							= 0x7f08005f;

		public static final int	loading_process_dialog_progressBar		= 0x7f080061;

		public static final int	login_button							= 0x7f08006a;

		public static final int	login_title								= 0x7f080067;

		public static final int	main_framely							= 0x7f08006d;

		public static final int	manualOnly								= 0x7f080004;

		public static final int	message									= 0x7f080043;

		public static final int	message_content_text					= 0x7f080072;

		public static final int	message_item_iv							= 0x7f080070;

		public static final int	message_rg								= 0x7f08002e;

		public static final int	message_title_text						= 0x7f080071;

		public static final int	messageinfo_progressbar					= 0x7f080025;

		public static final int	messageinfo_tv_title					= 0x7f080024;

		public static final int	mycharge_account						= 0x7f080028;

		public static final int	mycharge_charge							= 0x7f080027;

		public static final int	mycharge_credit							= 0x7f080029;

		public static final int	mycharge_moonth							= 0x7f08002b;

		public static final int	mycharge_other							= 0x7f08002c;

		public static final int	mycharge_phone							= 0x7f080026;

		public static final int	mycharge_storage						= 0x7f08002a;

		public static final int	mycharge_tips							= 0x7f08002d;

		public static final int	mymessage_listview						= 0x7f080032;

		public static final int	mymessage_progressbar					= 0x7f080033;

		public static final int	negativeButton							= 0x7f080045;

		public static final int	notification_progress_text				= 0x7f080074;

		public static final int	notification_view_image					= 0x7f080073;

		public static final int	notification_view_progress				= 0x7f080075;

		public static final int	person_image							= 0x7f080076;

		public static final int	person_name								= 0x7f080077;

		public static final int	person_phone							= 0x7f080078;

		public static final int	person_nickname							= 0x7f080079;

		public static final int	person_mail								= 0x7f08007a;

		public static final int	person_qq								= 0x7f08007b;

		public static final int	person_grader							= 0x7f08007c;

		public static final int	person_education						= 0x7f08007d;

		public static final int	person_birthday							= 0x7f08007e;

		public static final int	person_chagepwn							= 0x7f08007f;

		public static final int	person_callbuttom						= 0x7f080084;

		public static final int	person_phonetop							= 0x7f080083;

		public static final int	person_photo_iv							= 0x7f080082;

		public static final int	person_person_rl						= 0x7f080081;

		public static final int	person_call_ll							= 0x7f080089;

		public static final int	person_charge_ll						= 0x7f080085;

		public static final int	person_iv1								= 0x7f080086;

		public static final int	person_message_ll						= 0x7f080087;

		public static final int	person_iv2								= 0x7f080088;

		public static final int	person_iv3								= 0x7f08008a;

		public static final int	person_iv4								= 0x7f08008c;

		public static final int	person_iv5								= 0x7f08008e;

		public static final int	person_issue_ll							= 0x7f08008d;

		public static final int	person_isuue							= 0x7f08008f;

		public static final int	person_version_tv						= 0x7f08008b;

		public static final int	person_cancel_tv						= 0x7f080093;

		public static final int	phone_call_iv							= 0x7f080049;

		public static final int	phone_detail_buttontv					= 0x7f08004b;

		public static final int	phone_detail_uptv						= 0x7f08004a;

		public static final int	picture									= 0x7f080063;

		public static final int	pop_ll									= 0x7f080094;

		public static final int	positiveButton							= 0x7f080044;

		public static final int	preview_view							= 0x7f08001d;

		public static final int	progress_bar_parent						= 0x7f0800f6;

		public static final int	pullDownFromTop							= 0x7f080005;

		public static final int	pullFromEnd								= 0x7f080002;

		public static final int	pullFromStart							= 0x7f080001;

		public static final int	pullUpFromBottom						= 0x7f080006;

		public static final int	pull_refresh_scrollview					= 0x7f080034;

		public static final int	pull_to_refresh_image					= 0x7f080098;

		public static final int	pull_to_refresh_progress				= 0x7f080099;

		public static final int	pull_to_refresh_sub_text				= 0x7f08009b;

		public static final int	pull_to_refresh_text					= 0x7f08009a;

		public static final int	quit									= 0x7f080011;

		public static final int	rbChannel								= 0x7f080059;

		public static final int	rbLive									= 0x7f08005a;

		public static final int	rbMine									= 0x7f08005b;

		public static final int	rbRecomment								= 0x7f080058;

		public static final int	read_message							= 0x7f080031;

		public static final int	recoment_toast_imagvie					= 0x7f080095;

		public static final int	recoment_toast_iv						= 0x7f0800a8;

		public static final int	recomment_hoview_iv						= 0x7f0800ac;

		public static final int	recomment_imageview						= 0x7f0800aa;

		public static final int	recomment_listview						= 0x7f0800ab;

		public static final int	recomment_lv_dialog						= 0x7f0800ad;

		public static final int	recomment_lv_iv							= 0x7f080037;

		public static final int	recomment_open							= 0x7f08003a;

		public static final int	recomment_tv_buttom						= 0x7f080039;

		public static final int	recomment_tv_top						= 0x7f080038;

		public static final int	regist_button							= 0x7f08006b;

		public static final int	regist_title							= 0x7f08003d;

		public static final int	regist_user_name_edit					= 0x7f0800ae;

		public static final int	regist_user_pass_edit					= 0x7f0800af;

		public static final int	regist_user_repass_edit					= 0x7f0800b0;

		public static final int	regist_user_yanzheng_edit				= 0x7f0800b1;

		public static final int	restart_preview							= 0x7f080012;

		public static final int	return_scan_result						= 0x7f080013;

		public static final int	rotate									= 0x7f080007;

		public static final int	scan_button								= 0x7f080022;

		public static final int	scan_result								= 0x7f080023;

		public static final int	scrollview								= 0x7f080014;

		public static final int	scroview								= 0x7f0800a5;

		public static final int	scview									= 0x7f0800a9;

		public static final int	search_book_contents_failed				= 0x7f080015;

		public static final int	search_book_contents_succeeded			= 0x7f080016;

		public static final int	search_text								= 0x7f0800dc;

		public static final int	section									= 0x7f0800da;

		public static final int	share_img								= 0x7f080091;

		public static final int	share_layout							= 0x7f080090;

		public static final int	share_text								= 0x7f080092;

		public static final int	slideBar								= 0x7f0800de;

		public static final int	temperature								= 0x7f0800b6;

		public static final int	tipTextView								= 0x7f080066;

		public static final int	title									= 0x7f08001f;

		public static final int	title_iv								= 0x7f0800b5;

		public static final int	title_iv_title_back						= 0x7f08001a;

		public static final int	title_refresh							= 0x7f08001c;

		public static final int	title_rl								= 0x7f080019;

		public static final int	title_scan_iv							= 0x7f0800ba;

		public static final int	tv_title_content						= 0x7f08001b;

		public static final int	umeng_socialize_action_comment_im		= 0x7f0800cb;

		public static final int	umeng_socialize_action_comment_tv		= 0x7f0800cc;

		public static final int	umeng_socialize_action_like_tv			= 0x7f0800d0;

		public static final int	umeng_socialize_action_pv_im			= 0x7f0800d8;

		public static final int	umeng_socialize_action_pv_tv			= 0x7f0800d9;

		public static final int	umeng_socialize_action_share_im			= 0x7f0800d3;

		public static final int	umeng_socialize_action_share_tv			= 0x7f0800d4;

		//用户中心按钮
		public static final int	umeng_socialize_action_user_center_im	= 0x7f0800d6;

		public static final int	umeng_socialize_action_user_center_tv	= 0x7f0800d7;

		public static final int	umeng_socialize_alert_body				= 0x7f0800e1;

		public static final int	umeng_socialize_alert_button			= 0x7f0800e3;

		public static final int	umeng_socialize_alert_footer			= 0x7f0800e2;

		public static final int	umeng_socialize_avatar_imv				= 0x7f0800c0;

		public static final int	umeng_socialize_bind_cancel				= 0x7f0800ea;

		public static final int	umeng_socialize_bind_douban				= 0x7f0800e8;

		public static final int	umeng_socialize_bind_no_tip				= 0x7f0800e9;

		public static final int	umeng_socialize_bind_qzone				= 0x7f0800e4;

		public static final int	umeng_socialize_bind_renren				= 0x7f0800e7;

		public static final int	umeng_socialize_bind_sina				= 0x7f0800e6;

		public static final int	umeng_socialize_bind_tel				= 0x7f0800e5;

		public static final int	umeng_socialize_comment_bt				= 0x7f0800ca;

		public static final int	umeng_socialize_first_area				= 0x7f0800ee;

		public static final int	umeng_socialize_first_area_title		= 0x7f0800ed;

		public static final int	umeng_socialize_follow					= 0x7f0800f3;

		public static final int	umeng_socialize_follow_check			= 0x7f0800f4;

		public static final int	umeng_socialize_follow_layout			= 0x7f0800fa;

		public static final int	umeng_socialize_full_alert_dialog_divider	= 0x7f0800f1;

		//小图标
		public static final int	umeng_socialize_full_alert_dialog_item_icon	= 0x7f0800c2;

		public static final int	umeng_socialize_full_alert_dialog_item_status	= 0x7f0800c4;

		public static final int	umeng_socialize_full_alert_dialog_item_text	= 0x7f0800c3;

		public static final int	umeng_socialize_funcation_area			= 0x7f0800c9;

		public static final int	umeng_socialize_like_bt					= 0x7f0800cd;

		public static final int	umeng_socialize_like_bt_progress		= 0x7f0800d1;

		public static final int	umeng_socialize_like_bt_show			= 0x7f0800ce;

		public static final int	umeng_socialize_like_icon				= 0x7f0800cf;

		public static final int	umeng_socialize_line_serach				= 0x7f0800db;

		public static final int	umeng_socialize_list_fds				= 0x7f0800bd;

		public static final int	umeng_socialize_list_fds_root			= 0x7f0800bf;

		public static final int	umeng_socialize_list_progress			= 0x7f0800be;

		public static final int	umeng_socialize_list_recently_fds_root	= 0x7f0800bc;

		public static final int	umeng_socialize_location_ic				= 0x7f0800fc;

		public static final int	umeng_socialize_location_progressbar	= 0x7f0800fd;

		public static final int	umeng_socialize_platforms_lv			= 0x7f0800c7;

		public static final int	umeng_socialize_platforms_lv_second		= 0x7f0800c8;

		public static final int	umeng_socialize_post_fetch_image		= 0x7f080104;

		public static final int	umeng_socialize_progress				= 0x7f0800df;

		public static final int	umeng_socialize_second_area				= 0x7f0800f0;

		public static final int	umeng_socialize_second_area_title		= 0x7f0800ef;

		public static final int	umeng_socialize_share_at				= 0x7f0800fe;

		public static final int	umeng_socialize_share_bottom_area		= 0x7f0800f9;

		public static final int	umeng_socialize_share_bt				= 0x7f0800d2;

		public static final int	umeng_socialize_share_edittext			= 0x7f080102;

		public static final int	umeng_socialize_share_info				= 0x7f0800c6;

		public static final int	umeng_socialize_share_location			= 0x7f0800fb;

		public static final int	umeng_socialize_share_previewImg		= 0x7f0800ff;

		public static final int	umeng_socialize_share_previewImg_progressbar	= 0x7f080101;

		public static final int	umeng_socialize_share_previewImg_remove	= 0x7f080100;

		public static final int	umeng_socialize_share_root				= 0x7f0800f7;

		public static final int	umeng_socialize_share_titlebar			= 0x7f0800f8;

		public static final int	umeng_socialize_share_word_num			= 0x7f080103;

		public static final int	umeng_socialize_shareboard_image		= 0x7f080105;

		public static final int	umeng_socialize_shareboard_pltform_name	= 0x7f080106;

		public static final int	umeng_socialize_spinner_img				= 0x7f080107;

		public static final int	umeng_socialize_spinner_txt				= 0x7f080108;

		public static final int	umeng_socialize_switcher				= 0x7f0800bb;

		public static final int	umeng_socialize_text_view				= 0x7f0800c1;

		public static final int	umeng_socialize_tipinfo					= 0x7f0800e0;

		public static final int	umeng_socialize_title					= 0x7f0800c5;

		//左边按钮
		public static final int	umeng_socialize_title_bar_leftBt		= 0x7f080109;

		//中间文字描述
		public static final int	umeng_socialize_title_bar_middleTv		= 0x7f08010a;

		public static final int	umeng_socialize_title_bar_middle_tab	= 0x7f08010b;

		//右边按钮
		public static final int	umeng_socialize_title_bar_rightBt		= 0x7f08010e;

		//菊花
		public static final int	umeng_socialize_title_bar_rightBt_progress	= 0x7f08010f;

		//左右两边TextView
		public static final int	umeng_socialize_title_middle_left		= 0x7f08010c;

		public static final int	umeng_socialize_title_middle_right		= 0x7f08010d;

		public static final int	umeng_socialize_titlebar				= 0x7f0800f2;

		public static final int	umeng_socialize_user_center_bt			= 0x7f0800d5;

		public static final int	umeng_xp_ScrollView						= 0x7f0800ec;

		public static final int	unread_message							= 0x7f080030;

		public static final int	user_name_edit							= 0x7f080068;

		public static final int	user_pass_edit							= 0x7f080069;

		public static final int	version_text							= 0x7f080062;

		public static final int	vie										= 0x7f08005c;

		public static final int	viewfinder_view							= 0x7f08001e;

		public static final int	viewpager								= 0x7f080017;

		public static final int	viewpager_iv							= 0x7f080110;

		public static final int	viewpager_tv							= 0x7f080111;

		public static final int	vise									= 0x7f0800a6;

		public static final int	weather									= 0x7f0800b7;

		public static final int	weather_layout							= 0x7f0800b4;

		public static final int	webView									= 0x7f0800f5;

		public static final int	webview									= 0x7f080018;

	}

	public static final class drawable {
		public static final int	abs__list_selector_disabled_holo_light	= 0x7f020000;

		public static final int	actionbar_custom_bg						= 0x7f020001;

		public static final int	all_bg									= 0x7f020002;

		public static final int	applist_defalut							= 0x7f020003;

		public static final int	arrow_back								= 0x7f020004;

		public static final int	arrow_down								= 0x7f020005;

		public static final int	arrow_right								= 0x7f020006;

		public static final int	bbuton_danger_rounded					= 0x7f020007;

		public static final int	bbuton_info_rounded						= 0x7f020008;

		public static final int	bg_bottom_custom_dialog					= 0x7f020009;

		public static final int	bg_middle_custom_dialog					= 0x7f02000a;

		public static final int	bg_title_custom_dialog					= 0x7f02000b;

		public static final int	call									= 0x7f02000c;

		public static final int	cancel_background						= 0x7f02000d;

		public static final int	cancel_bg								= 0x7f02000e;

		public static final int	chagepwn_bg								= 0x7f02000f;

		public static final int	charge									= 0x7f020010;

		public static final int	commit_bg								= 0x7f020011;

		public static final int	common_btn_back_normal					= 0x7f020012;

		public static final int	default_ptr_flip						= 0x7f020013;

		public static final int	default_ptr_rotate						= 0x7f020014;

		public static final int	dialog_bg								= 0x7f020015;

		public static final int	dialog_content_bg						= 0x7f020016;

		public static final int	download								= 0x7f020017;

		public static final int	download_normal							= 0x7f020018;

		public static final int	download_select							= 0x7f020019;

		public static final int	downloadbackground						= 0x7f02001a;

		public static final int	edict_bg								= 0x7f02001b;

		public static final int	edict_bg2								= 0x7f02001c;

		public static final int	edict_yanzheng							= 0x7f02001d;

		public static final int	edit									= 0x7f02001e;

		public static final int	ic_expand								= 0x7f02001f;

		public static final int	ic_launcher								= 0x7f020020;

		public static final int	indicator_arrow							= 0x7f020021;

		public static final int	indicator_bg_bottom						= 0x7f020022;

		public static final int	indicator_bg_top						= 0x7f020023;

		public static final int	issue									= 0x7f020024;

		public static final int	launcher_icon							= 0x7f020025;

		public static final int	lgoin_pwd_edit							= 0x7f020026;

		public static final int	line									= 0x7f020027;

		public static final int	list_bg									= 0x7f020028;

		public static final int	list_bottom								= 0x7f020029;

		public static final int	list_buttom								= 0x7f02002a;

		public static final int	list_middle								= 0x7f02002b;

		public static final int	list_top								= 0x7f02002c;

		public static final int	loading									= 0x7f02002d;

		public static final int	loading_image							= 0x7f02002e;

		public static final int	login_background						= 0x7f02002f;

		public static final int	login_user_edit							= 0x7f020030;

		public static final int	logo									= 0x7f020031;

		public static final int	main_background							= 0x7f020032;

		public static final int	main_nomal								= 0x7f020033;

		public static final int	main_select								= 0x7f020034;

		public static final int	main_select_true						= 0x7f020035;

		public static final int	mainbackground							= 0x7f020036;

		public static final int	message									= 0x7f020037;

		public static final int	more									= 0x7f020038;

		public static final int	name_bg									= 0x7f020039;

		public static final int	open									= 0x7f02003a;

		public static final int	packet									= 0x7f02003b;

		public static final int	packet_background						= 0x7f02003c;

		public static final int	page_indicator_focused					= 0x7f02003d;

		public static final int	page_indicator_unfocused				= 0x7f02003e;

		public static final int	pen										= 0x7f02003f;

		public static final int	person_list_background					= 0x7f020040;

		public static final int	person_normal							= 0x7f020041;

		public static final int	person_select							= 0x7f020042;

		public static final int	person_stroke1							= 0x7f020043;

		public static final int	person_stroke2							= 0x7f020044;

		public static final int	personbackground						= 0x7f020045;

		//个人中心背景
		public static final int	personcenter_background					= 0x7f020046;

		public static final int	photo									= 0x7f020047;

		public static final int	progressbar_background					= 0x7f020048;

		public static final int	pull									= 0x7f020049;

		public static final int	pull_background							= 0x7f02004a;

		public static final int	pull_bg									= 0x7f02004b;

		public static final int	pull_buttom								= 0x7f02004c;

		public static final int	pull_middle								= 0x7f02004d;

		public static final int	pull_toast_bg							= 0x7f02004e;

		public static final int	pull_top								= 0x7f02004f;

		public static final int	pwnlogo									= 0x7f020050;

		public static final int	qrcode_scan_line						= 0x7f020051;

		public static final int	radio_bg								= 0x7f020052;

		public static final int	radiogroud_bg							= 0x7f020053;

		public static final int	recoment_bg								= 0x7f020054;

		public static final int	refreshlogl2							= 0x7f020055;

		public static final int	refreshlogo								= 0x7f020056;

		public static final int	register_background						= 0x7f020057;

		public static final int	register_bg								= 0x7f020058;

		public static final int	right_arrow								= 0x7f020059;

		public static final int	scan									= 0x7f02005a;

		public static final int	server									= 0x7f02005b;

		public static final int	server_normal							= 0x7f02005c;

		public static final int	server_select							= 0x7f02005d;

		public static final int	serverbackground						= 0x7f02005e;

		public static final int	share_icon								= 0x7f02005f;

		public static final int	share_via_barcode						= 0x7f020060;

		public static final int	shopper_icon							= 0x7f020061;

		public static final int	shuffiing_figure_backgroud				= 0x7f020062;

		public static final int	shuffing_bg								= 0x7f020063;

		public static final int	srinner_bg								= 0x7f020064;

		public static final int	title									= 0x7f020065;

		public static final int	title_back								= 0x7f020066;

		public static final int	title_background						= 0x7f020067;

		public static final int	title_bg								= 0x7f020068;

		public static final int	title_top								= 0x7f020069;

		public static final int	umeng_socialize_action_back				= 0x7f02006a;

		public static final int	umeng_socialize_action_back_normal		= 0x7f02006b;

		public static final int	umeng_socialize_action_back_selected	= 0x7f02006c;

		public static final int	umeng_socialize_action_like				= 0x7f02006d;

		public static final int	umeng_socialize_action_personal_icon	= 0x7f02006e;

		public static final int	umeng_socialize_action_personal_normal	= 0x7f02006f;

		public static final int	umeng_socialize_action_personal_selected	= 0x7f020070;

		public static final int	umeng_socialize_action_share_icon		= 0x7f020071;

		public static final int	umeng_socialize_action_share_normal		= 0x7f020072;

		public static final int	umeng_socialize_action_share_selected	= 0x7f020073;

		public static final int	umeng_socialize_actionbar_bg			= 0x7f020074;

		public static final int	umeng_socialize_at_button				= 0x7f020075;

		public static final int	umeng_socialize_at_normal				= 0x7f020076;

		public static final int	umeng_socialize_at_selected				= 0x7f020077;

		public static final int	umeng_socialize_bind_bg					= 0x7f020078;

		public static final int	umeng_socialize_button_blue				= 0x7f020079;

		public static final int	umeng_socialize_button_grey				= 0x7f02007a;

		public static final int	umeng_socialize_button_grey_blue		= 0x7f02007b;

		public static final int	umeng_socialize_button_login			= 0x7f02007c;

		public static final int	umeng_socialize_button_login_normal		= 0x7f02007d;

		public static final int	umeng_socialize_button_login_pressed	= 0x7f02007e;

		public static final int	umeng_socialize_button_red				= 0x7f02007f;

		public static final int	umeng_socialize_button_red_blue			= 0x7f020080;

		public static final int	umeng_socialize_button_white			= 0x7f020081;

		public static final int	umeng_socialize_button_white_blue		= 0x7f020082;

		public static final int	umeng_socialize_comment_icon			= 0x7f020083;

		public static final int	umeng_socialize_comment_normal			= 0x7f020084;

		public static final int	umeng_socialize_comment_selected		= 0x7f020085;

		public static final int	umeng_socialize_default_avatar			= 0x7f020086;

		public static final int	umeng_socialize_douban_off				= 0x7f020087;

		public static final int	umeng_socialize_douban_on				= 0x7f020088;

		public static final int	umeng_socialize_facebook				= 0x7f020089;

		public static final int	umeng_socialize_fetch_image				= 0x7f02008a;

		public static final int	umeng_socialize_follow_check			= 0x7f02008b;

		public static final int	umeng_socialize_follow_off				= 0x7f02008c;

		public static final int	umeng_socialize_follow_on				= 0x7f02008d;

		public static final int	umeng_socialize_google					= 0x7f02008e;

		public static final int	umeng_socialize_light_bar_bg			= 0x7f02008f;

		public static final int	umeng_socialize_light_bar_bg_pad		= 0x7f020090;

		public static final int	umeng_socialize_location_ic				= 0x7f020091;

		public static final int	umeng_socialize_location_off			= 0x7f020092;

		public static final int	umeng_socialize_location_on				= 0x7f020093;

		public static final int	umeng_socialize_nav_bar_bg				= 0x7f020094;

		public static final int	umeng_socialize_nav_bar_bg_pad			= 0x7f020095;

		public static final int	umeng_socialize_oauth_check				= 0x7f020096;

		public static final int	umeng_socialize_oauth_check_off			= 0x7f020097;

		public static final int	umeng_socialize_oauth_check_on			= 0x7f020098;

		public static final int	umeng_socialize_pv						= 0x7f020099;

		public static final int	umeng_socialize_qq_off					= 0x7f02009a;

		public static final int	umeng_socialize_qq_on					= 0x7f02009b;

		public static final int	umeng_socialize_qzone_off				= 0x7f02009c;

		public static final int	umeng_socialize_qzone_on				= 0x7f02009d;

		public static final int	umeng_socialize_refersh					= 0x7f02009e;

		public static final int	umeng_socialize_renren_off				= 0x7f02009f;

		public static final int	umeng_socialize_renren_on				= 0x7f0200a0;

		public static final int	umeng_socialize_search_icon				= 0x7f0200a1;

		public static final int	umeng_socialize_shape_solid_black		= 0x7f0200a2;

		public static final int	umeng_socialize_shape_solid_grey		= 0x7f0200a3;

		public static final int	umeng_socialize_share_music				= 0x7f0200a4;

		public static final int	umeng_socialize_share_pic				= 0x7f0200a5;

		public static final int	umeng_socialize_share_to_button			= 0x7f0200a6;

		public static final int	umeng_socialize_share_transparent_corner	= 0x7f0200a7;

		public static final int	umeng_socialize_share_video				= 0x7f0200a8;

		public static final int	umeng_socialize_shareboard_item_background	= 0x7f0200a9;

		public static final int	umeng_socialize_sidebar_normal			= 0x7f0200aa;

		public static final int	umeng_socialize_sidebar_selected		= 0x7f0200ab;

		public static final int	umeng_socialize_sidebar_selector		= 0x7f0200ac;

		public static final int	umeng_socialize_sina_off				= 0x7f0200ad;

		public static final int	umeng_socialize_sina_on					= 0x7f0200ae;

		public static final int	umeng_socialize_sms_off					= 0x7f0200af;

		public static final int	umeng_socialize_sms_on					= 0x7f0200b0;

		public static final int	umeng_socialize_title_back_bt			= 0x7f0200b1;

		public static final int	umeng_socialize_title_back_bt_normal	= 0x7f0200b2;

		public static final int	umeng_socialize_title_back_bt_selected	= 0x7f0200b3;

		public static final int	umeng_socialize_title_right_bt			= 0x7f0200b4;

		public static final int	umeng_socialize_title_right_bt_normal	= 0x7f0200b5;

		public static final int	umeng_socialize_title_right_bt_selected	= 0x7f0200b6;

		public static final int	umeng_socialize_title_tab_button_left	= 0x7f0200b7;

		public static final int	umeng_socialize_title_tab_button_right	= 0x7f0200b8;

		public static final int	umeng_socialize_title_tab_left_normal	= 0x7f0200b9;

		public static final int	umeng_socialize_title_tab_left_pressed	= 0x7f0200ba;

		public static final int	umeng_socialize_title_tab_right_normal	= 0x7f0200bb;

		public static final int	umeng_socialize_title_tab_right_pressed	= 0x7f0200bc;

		public static final int	umeng_socialize_twitter					= 0x7f0200bd;

		public static final int	umeng_socialize_tx_off					= 0x7f0200be;

		public static final int	umeng_socialize_tx_on					= 0x7f0200bf;

		public static final int	umeng_socialize_wechat					= 0x7f0200c0;

		public static final int	umeng_socialize_wechat_gray				= 0x7f0200c1;

		public static final int	umeng_socialize_window_shadow_pad		= 0x7f0200c2;

		public static final int	umeng_socialize_wxcircle				= 0x7f0200c3;

		public static final int	umeng_socialize_wxcircle_gray			= 0x7f0200c4;

		public static final int	umeng_socialize_x_button				= 0x7f0200c5;

		public static final int	userlogo								= 0x7f0200c6;

		public static final int	version									= 0x7f0200c7;

		public static final int	weather									= 0x7f0200c8;

		public static final int	yanzheng_bg								= 0x7f0200c9;

	}

	public static final class dimen {
		public static final int	activity_horizontal_margin						= 0x7f090000;

		public static final int	activity_vertical_margin						= 0x7f090001;

		public static final int	alphabet_size									= 0x7f090002;

		public static final int	bbuton_rounded_corner_radius					= 0x7f090003;

		public static final int	half_padding									= 0x7f090004;

		//页眉和页脚左右留白
		public static final int	header_footer_left_right_padding				= 0x7f090005;

		//页眉和页脚上下留白
		public static final int	header_footer_top_bottom_padding				= 0x7f090006;

		public static final int	indicator_corner_radius							= 0x7f090007;

		public static final int	indicator_internal_padding						= 0x7f090008;

		public static final int	indicator_right_padding							= 0x7f090009;

		public static final int	life0fcity_title_ig_maginbuttom_offset			= 0x7f09000a;

		public static final int	life0fcity_title_ig_maginleft_offset			= 0x7f09000b;

		public static final int	lifeofcity_title_relative_height				= 0x7f09000c;

		public static final int	lifeofcity_title_text_size						= 0x7f09000d;

		public static final int	notification_layout_offset						= 0x7f09000e;

		public static final int	notification_progress_left_offset				= 0x7f09000f;

		public static final int	notification_progress_top_offset				= 0x7f090010;

		public static final int	notification_progress_view_top_offset			= 0x7f090011;

		//标准大小留白
		public static final int	standard_padding								= 0x7f090012;

		public static final int	umeng_socialize_pad_window_height				= 0x7f090013;

		public static final int	umeng_socialize_pad_window_width				= 0x7f090014;

	}

	public static final class color {
		public static final int	about_us_tv_color								= 0x7f070000;

		public static final int	about_us_tv_v10_color							= 0x7f070001;

		//关于界面关于版本颜色
		public static final int	about_us_tv_version_color						= 0x7f070002;

		public static final int	backgroud										= 0x7f070003;

		public static final int	bbutton_danger									= 0x7f070004;

		public static final int	bbutton_danger_disabled							= 0x7f070005;

		public static final int	bbutton_danger_disabled_edge					= 0x7f070006;

		public static final int	bbutton_danger_edge								= 0x7f070007;

		public static final int	bbutton_danger_pressed							= 0x7f070008;

		public static final int	bbutton_danger_pressed_edge						= 0x7f070009;

		public static final int	bbutton_info									= 0x7f07000a;

		public static final int	bbutton_info_disabled							= 0x7f07000b;

		public static final int	bbutton_info_disabled_edge						= 0x7f07000c;

		public static final int	bbutton_info_edge								= 0x7f07000d;

		public static final int	bbutton_info_pressed							= 0x7f07000e;

		public static final int	bbutton_info_pressed_edge						= 0x7f07000f;

		public static final int	bg_white										= 0x7f070010;

		public static final int	black											= 0x7f070011;

		public static final int	blue											= 0x7f070012;

		public static final int	blue_color										= 0x7f070013;

		public static final int	contents_text									= 0x7f070014;

		public static final int	dark_gray										= 0x7f070015;

		public static final int	detail_tab_lien_color							= 0x7f070016;

		//下载颜色
		public static final int	download										= 0x7f070017;

		public static final int	encode_view										= 0x7f070018;

		public static final int	enterprise_list_line_color						= 0x7f070019;

		public static final int	enterprises_pop_color							= 0x7f07001a;

		public static final int	enterprises_sp_color							= 0x7f07001b;

		public static final int	erwei_backgroud									= 0x7f07001c;

		public static final int	famous_listview_line_color						= 0x7f07001d;

		public static final int	famous_type_textup_color						= 0x7f07001e;

		public static final int	gray											= 0x7f07001f;

		public static final int	index_bottom_bg_color							= 0x7f070020;

		//生活界面Item边框颜色
		public static final int	lifeofcity_line_border_color					= 0x7f070021;

		public static final int	lifeofcity_textview_bother_text_color			= 0x7f070022;

		public static final int	light_black										= 0x7f070023;

		//直播Title文字颜色
		public static final int	live_title										= 0x7f070024;

		public static final int	loading_page_bg_color							= 0x7f070025;

		//主页城市选择Title文字颜色
		public static final int	main_text_sel_city_title_color					= 0x7f070026;

		public static final int	main_text_sel_city_title_shadow_color			= 0x7f070027;

		public static final int	notification_bg_color							= 0x7f070028;

		public static final int	open											= 0x7f070029;

		public static final int	police_comment_text_color						= 0x7f07002a;

		public static final int	police_open_first_text_color					= 0x7f07002b;

		public static final int	police_open_second_text_color					= 0x7f07002c;

		public static final int	police_title_text_color							= 0x7f07002d;

		public static final int	police_tyoe_textbuttom_color					= 0x7f07002e;

		public static final int	possible_result_points							= 0x7f07002f;

		public static final int	radiabuttomcolor								= 0x7f07004f;

		public static final int	recomment_lien_color							= 0x7f070030;

		public static final int	recomment_listview_line_color					= 0x7f070031;

		public static final int	recomment_textview_text_color					= 0x7f070032;

		public static final int	red												= 0x7f070033;

		public static final int	result_minor_text								= 0x7f070034;

		public static final int	result_points									= 0x7f070035;

		public static final int	result_text										= 0x7f070036;

		public static final int	result_view										= 0x7f070037;

		public static final int	serve_textview_text_color						= 0x7f070038;

		public static final int	status_text										= 0x7f070039;

		public static final int	tab_black										= 0x7f07003a;

		public static final int	title_tv_color									= 0x7f07003b;

		public static final int	transparent										= 0x7f07003c;

		public static final int	transparent_widget								= 0x7f07003d;

		public static final int	umeng_socialize_color_group						= 0x7f07003e;

		public static final int	umeng_socialize_comments_bg						= 0x7f07003f;

		public static final int	umeng_socialize_divider							= 0x7f070040;

		public static final int	umeng_socialize_edit_bg							= 0x7f070041;

		public static final int	umeng_socialize_grid_divider_line				= 0x7f070042;

		public static final int	umeng_socialize_list_item_bgcolor				= 0x7f070043;

		public static final int	umeng_socialize_list_item_textcolor				= 0x7f070044;

		public static final int	umeng_socialize_text_friends_list				= 0x7f070045;

		public static final int	umeng_socialize_text_share_content				= 0x7f070046;

		public static final int	umeng_socialize_text_time						= 0x7f070047;

		public static final int	umeng_socialize_text_title						= 0x7f070048;

		public static final int	umeng_socialize_text_ucenter					= 0x7f070049;

		public static final int	umeng_socialize_ucenter_bg						= 0x7f07004a;

		public static final int	viewfinder_frame								= 0x7f07004b;

		public static final int	viewfinder_laser								= 0x7f07004c;

		public static final int	viewfinder_mask									= 0x7f07004d;

		public static final int	white											= 0x7f07004e;

	}

	public static final class attr {
		public static final int	common_topbar_bg						= 0x7f010000;

		public static final int	ptrAdapterViewBackground				= 0x7f010011;

		public static final int	ptrAnimationStyle						= 0x7f01000d;

		public static final int	ptrDrawable								= 0x7f010007;

		public static final int	ptrDrawableBottom						= 0x7f010013;

		public static final int	ptrDrawableEnd							= 0x7f010009;

		public static final int	ptrDrawableStart						= 0x7f010008;

		public static final int	ptrDrawableTop							= 0x7f010012;

		public static final int	ptrHeaderBackground						= 0x7f010002;

		public static final int	ptrHeaderSubTextColor					= 0x7f010004;

		public static final int	ptrHeaderTextAppearance					= 0x7f01000b;

		public static final int	ptrHeaderTextColor						= 0x7f010003;

		public static final int	ptrListViewExtrasEnabled				= 0x7f01000f;

		public static final int	ptrMode									= 0x7f010005;

		public static final int	ptrOverScroll							= 0x7f01000a;

		//背景
		public static final int	ptrRefreshableViewBackground			= 0x7f010001;

		public static final int	ptrRotateDrawableWhilePulling			= 0x7f010010;

		public static final int	ptrScrollingWhileRefreshingEnabled		= 0x7f01000e;

		public static final int	ptrShowIndicator						= 0x7f010006;

		public static final int	ptrSubHeaderTextAppearance				= 0x7f01000c;
	}

	public static final class array {
		public static final int	country_codes								= 0x7f060000;

		public static final int	education									= 0x7f060001;

		public static final int	grader										= 0x7f060002;

		public static final int	preferences_front_light_values				= 0x7f060003;

		public static final int	time										= 0x7f060004;

	}

	public static final class anim {
		public static final int	loading_animation						= 0x7f040000;

		public static final int	slide_in_from_bottom					= 0x7f040001;

		public static final int	slide_in_from_top						= 0x7f040002;

		public static final int	slide_out_to_bottom						= 0x7f040003;

		public static final int	slide_out_to_top						= 0x7f040004;

		public static final int	umeng_socialize_fade_in					= 0x7f040005;

		public static final int	umeng_socialize_fade_out				= 0x7f040006;

		public static final int	umeng_socialize_shareboard_animation_in	= 0x7f040007;

		public static final int	umeng_socialize_shareboard_animation_out	= 0x7f040008;

		public static final int	umeng_socialize_slide_in_from_bottom	= 0x7f040009;

		public static final int	umeng_socialize_slide_out_from_bottom	= 0x7f04000a;

	}

}
