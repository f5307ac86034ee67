/*
 * Builds file paths and files under a storage root kept in the static STORE_PATH, with subfolders
 * for crash logs, head images, app packages, image caches and transit files. useData should run
 * first: until it succeeds STORE_PATH is null, and string concatenation then makes every path
 * start with "null". The folder-creating getters return a FileContainer holding the full path and
 * whether the file already exists.
 */
package com.tm.zhihuishijiazhuang.Entity;

import android.os.Environment;

import com.tm.zhihuishijiazhuang.Logger.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 扩展存储卡
 */
public class ExtFileIO {

	public static String DOCUMENT_NAME = "/GuideMaster/";// 文件夹
	public static String FILE_NAME_FORMAT = "qinger-crash-%s-%d.log";// 默认格式化日志存储形式
	/**
	 * Set only by useData, and it ends with "GuideMaster/", so the helpers append subfolder names
	 * directly.
	 */
	public static String STORE_PATH ;
	public static String DATA_DOCUMENT_NAME = ".dir";// 文件夹

	/**
	 * Evaluated once when the class loads, from the external storage directory at that moment.
	 */
	public static String SD_PATH = Environment.getExternalStorageDirectory() + DOCUMENT_NAME;// 本地使用路径

	public static FileContainer getLogFileContainer(String tag,
			long createTime) throws FileNotFoundException {

		// 初始化日志存储文件
		String file_name = 
				String.format(FILE_NAME_FORMAT, tag, createTime);
		FileContainer container = new FileContainer();
		// The crash folder is not created here, so the FileOutputStream constructor throws
		// FileNotFoundException if it is absent. For example, tag "main" and createTime 42 give
		// "qinger-crash-main-42.log".
		container.fileFullPath = STORE_PATH+ "crash/" + file_name;
		container.fileOutputStream = new FileOutputStream(
				container.fileFullPath);
		return container;
	}

	public static FileContainer getHeadIconContainer(String iconName) {
		FileContainer container = new FileContainer();
		String directory_path = STORE_PATH + "head_image/";
		File head_image_directory = new File(directory_path);
		if (!head_image_directory.exists()) {
			head_image_directory.mkdirs();
		}
		container.fileFullPath = STORE_PATH + "head_image/" + iconName;
		File file = new File(container.fileFullPath);
		container.isFileExist = file.exists();
		return container;
	}
	
	public static FileContainer getAppContainer(String fileName) {
		FileContainer container = new FileContainer();
		String directory_path = STORE_PATH + "app/";
		File directory = new File(directory_path);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		// ".apk" is appended here, so callers pass fileName without an extension.
		container.fileFullPath = STORE_PATH + "app/" + fileName + ".apk";
		File file = new File(container.fileFullPath);
		container.isFileExist = file.exists();
		return container;
	}

	public static FileContainer getImageCachesContainer(String imageName) {
		FileContainer container = new FileContainer();
		String directory_path = STORE_PATH + "img_caches/";
		File directory = new File(directory_path);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		container.fileFullPath = STORE_PATH + "img_caches/" + imageName;
		File file = new File(container.fileFullPath);
		container.isFileExist = file.exists();
		return container;
	}

	public static String getScreenPath() {
		return STORE_PATH + "transit/" + "screenshot.png";
	}

	public static File getCacheFile(String uri) {
		String directory_path = STORE_PATH + "img_caches/";
		File cacheDir = new File(directory_path);
		if (cacheDir != null && !cacheDir.exists()) {
			try {
				cacheDir.mkdirs();
			} catch (Exception e) {
				Log.e("mkdirs error:" + e.getMessage());
			}
		}
		// The file is named by the URI's String hash, so the same URI always maps to the same
		// file, and distinct URIs with equal hashes share one.
		String filename = String.valueOf(uri.hashCode());
		return new File(cacheDir, filename);
	}
	/**
	 * 清空缓存文件
	 */
	public static void clearCacheFiles() {
		String directory_path = STORE_PATH + "img_caches/";
		File cacheDir = new File(directory_path);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		// Only direct entries are deleted, and non-empty subfolders stay because File.delete fails
		// on them. The null check covers listFiles returning null on an I/O error.
		File[] caches =cacheDir.listFiles();
		if (caches!=null) {
			for (File file : caches) {
				file.delete();
			}	
		}
		
		
	}

	/**
	 * 创建文件
	 *
	 * @param filePath 文件路径
	 * @return File
	 */
	public static File createNewFile(String filePath) {
		return new File(filePath);
	}
	/**
	 * 创建随机访问文件
	 *
	 * @param filePath 文件路径
	 * @return RandomAccessFile
	 */
	public static RandomAccessFile createNewAccessFile(String filePath) throws FileNotFoundException {
		File file = new File(filePath);
		// Mode "rwd" opens for reading and writing, creates the file if absent, and writes content
		// changes synchronously to the device.
		return new RandomAccessFile(file, "rwd");
	}

	/**
	 * deleteFile(删除单个文件)
	 * @param file 文件
	 * @return 是否删除成功
	 */
	public static boolean deleteFile(File file) {
		return file!=null && file.delete();
	}

	/**
	 * deleteFile(删除单个文件)
	 * @param path 文件路径
	 * @return 是否删除成功
	 */
	public static boolean deleteFile(String path) {
		File file = new File(path);
		return file.exists() && file.delete();
	}



	/**
	 * 在 transit 目录下创建临时文件
	 *
	 * @param prefix 文件名前缀
	 * @param suffix 文件名后缀
	 * @return File
	 */
	public static File createTempFile(String prefix,String suffix) throws Exception
	{
		String directory_path = STORE_PATH + "transit/";
		File file = new File(directory_path);
		if (!file.exists()) {
			file.mkdirs();
		}
		// Java adds random characters between prefix and suffix so each call gets a new file. The
		// prefix must be at least three characters, or an IllegalArgumentException is thrown.
		return File.createTempFile(prefix,suffix,file);
	}

	/**
	 * 开放数据目录的访问权限，并在其下创建存储目录
	 * @param parentPath 文件父级目录
	 * @return 存储目录路径
	 */
	public static String useData(String parentPath) {
		String storePath = null;
		File f = new File(parentPath);
		if (!f.exists()) {
			f.mkdirs();
		}
		// Permissions are changed only on parentPath itself, not recursively, and the command's
		// exit status is not checked.
		String[] command = { "chmod", "777", parentPath };
		// Only an IOException from starting the command, or an interrupt while it runs, leaves
		// STORE_PATH unchanged, in which case null is returned. The command is awaited, then its
		// process released.
		try {
			Process process = Runtime.getRuntime().exec(command);
			process.waitFor();
			process.destroy();
			// For example, parentPath "/data/x" gives "/data/x/GuideMaster/".
			storePath = parentPath + File.separator + "GuideMaster/";
			f = new File(storePath);
			if (!f.exists()) {
				f.mkdirs();
			}
			STORE_PATH = storePath;
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
		}
		return storePath;
	}

	/**
	 * 删除指定路径的文件
	 * @param parentPath 文件路径
	 */
	public static void cleanData(String parentPath) {
		File f = new File(parentPath);
		if (f.exists()) {
			// A non-empty directory is left in place, because File.delete fails on it without
			// throwing.
			f.delete();
		}
	}


}
