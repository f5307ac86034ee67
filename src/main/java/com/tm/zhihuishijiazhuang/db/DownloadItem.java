/*
 * Records one download as a row of the downloadtask table named by @Table: source URL, target
 * path, name, size, state and progress, plus the live DownloadFile handle and list or grid
 * positions. DownloadTask moves downloadState through its states. It writes the item back by
 * matching movieName and uses the stored DownloadFile to stop a transfer.
 */
package com.tm.zhihuishijiazhuang.db;

import com.dp.quickframe.annotation.sqlite.Table;

import java.io.Serializable;

@Table(name = "downloadtask")
public class DownloadItem implements Serializable {

	private static final long serialVersionUID = 12L;
	private String downloadUrl;
	/**
	 * DownloadTask sets this when a transfer starts. Pausing calls stopDownload on it, so it must
	 * already be set when a pause is requested.
	 */
	private DownloadFile downloadFile;
	/**
	 * DownloadTask's database updates select rows by this value, so two items with the same name
	 * update the same rows.
	 */
	private String movieName;

	/**
	 * DownloadTask stores the total size here as an int. currentProgress receives a whole percent
	 * rather than a byte count: 500000 of 1000000 bytes gives 50.
	 */
	private int progressCount = 0;
	private int currentProgress = 0;

	/**
	 * Starts at 0 for a new item; DownloadTask replaces it with its STATE_ values.
	 */
	private Integer downloadState = 0;
	private String percentage = "%0";
	private String filePath;
	private String fileSize;
	private String id;
	private int activityPosition;
	private int gridviewPosition;
	private int listPosition;

	public int getActivityPosition() {
		return activityPosition;
	}

	public void setActivityPosition(int activityPosition) {
		this.activityPosition = activityPosition;
	}

	public int getGridviewPosition() {
		return gridviewPosition;
	}

	public void setGridviewPosition(int gridviewPosition) {
		this.gridviewPosition = gridviewPosition;
	}

	public int getProgressCount() {
		return progressCount;
	}

	public void setProgressCount(int progressCount) {
		this.progressCount = progressCount;
	}

	public int getCurrentProgress() {
		return currentProgress;
	}

	public void setCurrentProgress(int currentProgress) {
		this.currentProgress = currentProgress;
	}

	public  Integer getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(Integer downloadState) {
		this.downloadState = downloadState;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getMovieName() {
		return movieName;
	}

	public void setMovieName(String movieName) {
		this.movieName = movieName;
	}

	/**
	 * Returns the long serialVersionUID boxed as a Long.
	 */
	public static Long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "DownloadMovieItem [progressCount=" + progressCount
				+ ", currentProgress=" + currentProgress + ", downloadState="
				+ downloadState + ",+ movieName=" + movieName + "]";
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public DownloadFile getDownloadFile() {
		return downloadFile;
	}

	public void setDownloadFile(DownloadFile downloadFile) {
		this.downloadFile = downloadFile;
	}

	public String getPercentage() {
		return percentage;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getListPosition() {
		return listPosition;
	}

	public void setListPosition(int listPosition) {
		this.listPosition = listPosition;
	}

}
