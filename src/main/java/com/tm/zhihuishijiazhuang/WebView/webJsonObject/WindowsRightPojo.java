/*
 * Describes the right item of a window header: show and code values, whether a scan control and a
 * custom button appear, the button text, a JsFunction string and display content. JSON keys are
 * matched with case, so CustomButtonText and JsFunction must keep their capitals in the incoming
 * JSON.
 */
package com.tm.zhihuishijiazhuang.WebView.webJsonObject;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 窗口头右侧对象
 */
public class WindowsRightPojo extends BasePojo implements Serializable {

	public int show;
	public int code;
	/** 是否显示 扫描 */
	public int isShowScan;
	public int isShowCustomButton;
	public String CustomButtonText;
	public String JsFunction;
	/** 显示的文字 */
	public String content;

	public WindowsRightPojo() {

	}

	/**
	 * Assignment order has no effect; checkMissing runs only after all seven fields are set.
	 */
	public WindowsRightPojo(@JsonProperty("show") int show,
			@JsonProperty("code") int code,
			@JsonProperty("isShowScan") int isShowScan,
			@JsonProperty("isShowCustomButton") int isShowCustomButton,
			@JsonProperty("CustomButtonText") String CustomButtonText,
			@JsonProperty("JsFunction") String JsFunction,
			@JsonProperty("content") String content)
			throws IllegalAccessException, RspErrorException {
		this.show = show;
		this.code = code;
		this.content = content;
		this.isShowScan = isShowScan;
		this.isShowCustomButton = isShowCustomButton;
		this.CustomButtonText = CustomButtonText;
		this.JsFunction = JsFunction;
		checkMissing();
	}
}
