/*
 * Builds file and directory paths for the app's storage and cleans names so they can be used as
 * file names. The directory getters create the directory on demand through mkdirs and then return
 * the same path string. The name helpers strip characters that are not allowed in file names. When
 * nothing is left after stripping, they fall back to a placeholder label.
 */
package com.dradera.sleep.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dradera.sleep.constant.Constants;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 说明: 文件操作
 */

public class FileUtils {
    private static final String MP3 = ".mp3";


    /**
     * 文件目录
     *
     * @return
     */
    private static String getAppDir() {
        return Constants.APP_DIR;
    }

    /**
     * apk安装文件夹
     *
     * @return
     */
    public static String getApkDir() {
        return mkdirs(Constants.APK_DIR);
    }

    /**
     * mp3文件夹
     *
     * @return
     */
    public static String getAlbumDir() {
        return mkdirs(Constants.ALBUM_DIR);
    }

    /**
     * 获取MP3后缀
     *
     * @return
     */
    public static String getMp3FileName(String name) {
        // The name is cleaned first, so the extension is also appended to the placeholder, giving
        // the placeholder plus ".mp3".
        return getFileName(name) + MP3;
    }

    /**
     * 获取log存储目录
     *
     * @return
     */
    public static String getLogDir() {
        // The log directory sits under the app directory and is created on the first request.
        return mkdirs(getAppDir() + "/Log/");
    }

    /**
     * 获取裁剪图片路径
     *
     * @param context
     * @return
     */
    public static String getCorpImagePath(Context context) {
        // The path points into the app's external cache directory; only the string is built and no
        // file is created here.
        return context.getExternalCacheDir() + "/corp.jpg";
    }

    /**
     * 生成目录
     *
     * @param filePath
     * @return
     */
    public static String mkdirs(String filePath) {
        File file = new File(filePath);
        // Creation is attempted only when the path is missing, and the path is returned unchanged
        // whether or not creation succeeded.
        if (!exists(filePath))
            file.mkdirs();
        return filePath;
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath
     * @return
     */
    private static boolean exists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 获取专辑名称
     *
     * @param name
     * @return
     */
    public static String getAlbumFileName(String name) {
        return getFileName(name);
    }

    /**
     * 过滤名字特殊符号
     *
     * @param name
     * @return
     */
    public static String getFileName(String name) {
        String fileName = stringFilter(name);
        if (TextUtils.isEmpty(fileName)) {
            // Covers null input and names made only of filtered characters or spaces; for example,
            // "??" filters to "" and becomes the placeholder.
            fileName = "未知";
        }
        return fileName;
    }

    /**
     * 章节名字
     *
     * @param name
     * @return
     */
    public static String getChapterName(String name) {
        // Unlike getFileName, no characters are filtered here; only a null or empty name is
        // replaced.
        if (TextUtils.isEmpty(name)) {
            return "未知";
        } else {
            return name;
        }
    }

    /**
     * 特殊符号过滤
     *
     * @param str
     * @return
     */
    private static String stringFilter(String str) {
        if (str == null) return null;
        // The class removes slash, colon, asterisk, question mark, double quote, angle brackets
        // and pipe; for example, "a/b:c " becomes "abc" after the trim.
        String regEx = "[\\/:*?\"<>|]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
