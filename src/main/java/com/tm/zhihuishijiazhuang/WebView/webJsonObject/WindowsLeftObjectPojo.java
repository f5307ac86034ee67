/*
 * Describes the left item of a window header, with show, code, showWhat and content values taken
 * from the JSON keys of the same names.
 */
package com.tm.zhihuishijiazhuang.WebView.webJsonObject;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 窗口头左侧对象
 */
public class WindowsLeftObjectPojo extends BasePojo implements Serializable  {
	
	public int show;
	public int code;
	public int showWhat;
	public String content;
	
	public WindowsLeftObjectPojo() {
		
	}
	/**
	 * All four fields are set before checkMissing runs, so it sees the finished object.
	 */
	public WindowsLeftObjectPojo(@JsonProperty("show") int show, @JsonProperty("code")int code,@JsonProperty("showWhat") int showWhat,
			@JsonProperty("content") String content) throws IllegalAccessException, RspErrorException {
		this.show = show;
		this.code = code;
		this.showWhat = showWhat;
		this.content = content;
		checkMissing();
	}
	
}
