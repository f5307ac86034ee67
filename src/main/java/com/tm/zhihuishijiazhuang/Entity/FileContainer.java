/*
 * Holds a resolved file path, an optional open output stream and an existence flag.
 */
package com.tm.zhihuishijiazhuang.Entity;

import java.io.FileOutputStream;

/**
 * 文件容器，方便程序访问
 */
public class FileContainer {

	public String fileFullPath;

	public FileOutputStream fileOutputStream;

	public boolean isFileExist;
}
