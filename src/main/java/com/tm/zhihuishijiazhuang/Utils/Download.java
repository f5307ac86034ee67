/*
 * Saves and restores one object per file name under the app data folder with Java serialization.
 * No error escapes: a failed write is only logged, and a failed read returns null.
 */
package com.tm.zhihuishijiazhuang.Utils;

import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象的本地存取：序列化后存放在应用数据目录(MyApp.dataPath)下
 */
public class Download {

    /**
     * 把对象序列化写入文件 name，对象须可序列化
     */
    public static void writeObjectToFile(String name, Object obj) {
        ObjectOutputStream out = null;
        try {
            // The file is created or overwritten on each call. The folder must already exist, or
            // the open fails and is only logged.
            out = new ObjectOutputStream(new FileOutputStream(new File(MyApp.dataPath, name)));
            out.writeObject(obj);
        } catch (Exception e) {
            Log.e("writeObjectToFile " + name + ": " + e);
        } finally {
            close(out);
        }
    }

    /**
     * 读出文件 name 中的对象，文件不存在或读取失败时返回null
     */
    public static Object readObjectFromFile(String name) {
        File file = new File(MyApp.dataPath, name);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The caller must cast the result. A class that changed incompatibly since the write
            // throws here and so returns null.
            return in.readObject();
        } catch (Exception e) {
            Log.e("readObjectFromFile " + name + ": " + e);
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Close errors are only printed, so cleanup never hides the outcome of the read or the write.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
