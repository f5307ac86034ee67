/*
 * Plain bean with getter and setter pairs for one entry's activity id, icon URL, function name,
 * function id, numeric id and image resource. It has no logic.
 */
package com.tm.zhihuishijiazhuang.Entity;

public class IndexBottomData {
	private int activityId;
	public int getActivityId() {
		return activityId;
	}
	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}
	private String iconUrl;//正常图标的地址
	private String funName;//功能名称
	/**
	 * Kept as a String and separate from the int id below; the two are read and written
	 * independently.
	 */
	private String funId;//功能ID
	private int id;
	private int imageresource;
	public String getIconUrl() {
		return iconUrl;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public String getFunName() {
		return funName;
	}
	public void setFunName(String funName) {
		this.funName = funName;
	}
	public String getFunId() {
		return funId;
	}
	public void setFunId(String funId) {
		this.funId = funId;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getImageresource() {
		return imageresource;
	}
	public void setImageresource(int imageresource) {
		this.imageresource = imageresource;
	}
	


}
