/*
 * Describes the middle item of a window header: a show value, a code, a title name and content,
 * read from JSON keys that match the field names.
 */
package com.tm.zhihuishijiazhuang.WebView.webJsonObject;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 窗口头中间对象
 */
public class WindowsMiddleObjectPojo extends BasePojo implements Serializable {

	public int show;
	public int code;
	public String titleName;
	public String content;
	
	public WindowsMiddleObjectPojo() {
		
	}
	
	/**
	 * The inherited checkMissing runs only after every field is assigned.
	 */
	public WindowsMiddleObjectPojo(@JsonProperty("show")int show,@JsonProperty("code") int code, @JsonProperty("titleName")String titleName, @JsonProperty("content") String content) throws IllegalAccessException, RspErrorException {
		this.show = show;
		this.code = code;
		this.titleName = titleName;
		this.content = content;
		checkMissing();
	}
}
