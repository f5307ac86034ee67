/*
 * Groups the left, middle and right parts of a window header parsed from an H5 message. Each part
 * is its own pojo, so all three exist before this constructor receives them.
 */
package com.tm.zhihuishijiazhuang.WebView.webJsonObject;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 文件名：WindowHeaderPojo.java
 * 
 * 描 述 ：窗口头表格
 * 
 */
public class WindowHeaderPojo extends BasePojo implements Serializable{

	public WindowsLeftObjectPojo leftObj;
	public WindowsMiddleObjectPojo middleObj;
	public WindowsRightPojo rightObj;
	
	public WindowHeaderPojo() {
	}

	/**
	 * checkMissing is called last, after all three parts are stored.
	 */
	public WindowHeaderPojo(@JsonProperty("leftObj") WindowsLeftObjectPojo leftObj,@JsonProperty("middleObj") WindowsMiddleObjectPojo middleObj, @JsonProperty("rightObj")WindowsRightPojo rightObj) throws IllegalAccessException, RspErrorException{
		this.leftObj = leftObj;
		this.middleObj = middleObj;
		this.rightObj = rightObj;
		checkMissing();
	}
	
}
