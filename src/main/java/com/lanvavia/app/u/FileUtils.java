/*
 * Copies a named asset into the app's private files folder when the copy there looks out of date,
 * and returns its absolute path through a lazily created singleton. createNewFile is a separate
 * static folder helper.
 */
package com.lanvavia.app.u;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <pre>
 *     desc   : 文件操作工具
 * </pre>
 */
public class FileUtils {
    /**
     * volatile makes the fully built instance visible to threads that pass the unlocked null
     * check.
     */
    private static volatile FileUtils instance;

    private FileUtils() {
    }

    public static FileUtils getInstance() {
        if (instance == null) {
            synchronized (FileUtils.class) {
                if (instance == null)
                    instance = new FileUtils();
            }
        }
        return instance;
    }

    /**
     * Makes the folder at path with any missing parents; an existing folder is kept as it is.
     */
    public static boolean createNewFile(String path) {
        // Returns true only if the folder was created now; an existing folder or a failure both
        // give false.
        return new File(path).mkdirs();
    }

    /**
     * 获取模型文件 如果没有就复制下
     *
     * @param context
     * @param modelName
     * @return
     */
    public String getModelFilePath(Context context, String modelName) {
        copyFileIfNeed(context, modelName);
        // The path is returned even when the copy failed, so the file there may be missing or out
        // of date.
        return context.getFilesDir().getAbsolutePath() + File.separator + modelName;
    }

    /**
     * 如果需要就复制文件
     *
     * @param context
     * @param modelName
     */
    private void copyFileIfNeed(Context context, String modelName) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File modelFile = new File(context.getFilesDir(), modelName);
            inputStream = context.getAssets().open(modelName);
            //判断是否需要复制文件
            if (modelFile.length() != inputStream.available()) {
                outputStream = new FileOutputStream(modelFile);
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                int length = inputStream.read(buffer);
                while (length > 0) {
                    outputStream.write(buffer, 0, length);
                    length = inputStream.read(buffer);
                }
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one still closes the
            // other.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
