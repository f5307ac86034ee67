/*
 * Holds the two parsed parts of an H5 new-window message: the window settings and the header shown
 * above that window.
 */
package com.tm.zhihuishijiazhuang.WebView.webJsonObject;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * @类名：CommonFunctionPojo
 * @描述：h5 字符串解析对象(新窗口跳转对象实体)
 */
public class CommonFunctionPojo extends BasePojo implements Serializable{
	
	public NewWindowPojo newWindowPojo;
	public WindowHeaderPojo windowHeaderPojo;
	

	public CommonFunctionPojo() {
		
	}
	
	/**
	 * The JSON keys newWindow and windowHeader feed these arguments, though the fields carry other
	 * names. checkMissing runs only after both fields are set, and its exceptions leave this
	 * constructor.
	 */
	public CommonFunctionPojo(@JsonProperty("newWindow")NewWindowPojo newWindow,@JsonProperty("windowHeader")WindowHeaderPojo windowHeader) throws IllegalAccessException, RspErrorException {
		this.newWindowPojo = newWindow;
		this.windowHeaderPojo = windowHeader;
		checkMissing();
	}
	
}
