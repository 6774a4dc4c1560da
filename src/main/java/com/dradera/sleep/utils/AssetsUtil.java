package com.dradera.sleep.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

    /**
     * 读取assets中的文本(UTF-8), 文件不存在时返回空文本
     */
    public static String getTxtFromAssets(Context context, String fileName) {
        // try-with-resources closes the asset stream on success and on failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads in 4096-byte chunks until read returns -1, so a file of any length is
            // collected in full.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.i("AssetsUtil", "getTxtFromAssets--" + e);
            return "";
        }
    }
}
