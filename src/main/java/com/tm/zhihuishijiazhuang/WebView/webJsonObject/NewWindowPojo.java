/*
 * Carries the settings for opening a new window from an H5 message: window type, page code, window
 * name and external URL. They are filled through the annotated constructor.
 */
package com.tm.zhihuishijiazhuang.WebView.webJsonObject;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * @类名：NewWindowPojo
 * @描述：h5 字符串解析对象
 */
public class NewWindowPojo extends BasePojo implements Serializable{
	
	/**
	 * 窗口类型
	 */
	public int type;
	
	/**
	 * 页面代码
	 */
	public int PageCode;
	
	/**
	 * 窗口名称
	 */
	public String winName;
	
	/**
	 * 外部链接
	 */
	public String url;
	
	public NewWindowPojo() {
		
	}

	/**
	 * Arguments bind by JSON key rather than by position, so their order here need not match the
	 * field order. checkMissing runs after all four fields are assigned.
	 */
	public NewWindowPojo(@JsonProperty("winName")String winName,@JsonProperty("type")int type,
			@JsonProperty("PageCode")int PageCode,@JsonProperty("url")String url) throws IllegalAccessException, RspErrorException {
		this.type = type;
		this.winName = winName;
		this.PageCode = PageCode;
		this.url = url;
		checkMissing();
	}
	
	
}
