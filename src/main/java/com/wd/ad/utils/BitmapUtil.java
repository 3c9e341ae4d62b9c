/*
 * Writes a bitmap as a lossless PNG into the app cache directory under the given name, replacing
 * any file of that name, and returns the file. The stream is closed even if writing throws.
 */
package com.wd.ad.utils;

import android.graphics.Bitmap;

import com.wd.ad.XApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    //图片存为缓存目录下的 png 文件
    public static File saveCacheFile(Bitmap bitmap, String name) throws IOException {
        File file = new File(XApplication.getInstance().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
