/*
 * Holds app-wide values: storage paths built under the external storage root, response codes, a
 * log tag and debug flag, plus mutable statics for the current timer choice.
 */
package com.dradera.sleep.constant;

import android.os.Environment;

public class Constants {

    public static final boolean DEBUG = true;

    public static final String TAG = "SPORT_APP";

    /**
     * Evaluated once, when this class is first loaded, so every path derived below is fixed at
     * that point.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Each folder path extends APP_DIR and ends in a slash, e.g. AUDIO_DIR is the external root
     * followed by /SPORT_DIR/Audio/, so file names can be appended directly.
     */
    public static final String APP_DIR   = ROOT_DIR  +"/SPORT_DIR/";
    public static final String AUDIO_DIR = APP_DIR   +"Audio/";
    public static final String ALBUM_DIR = APP_DIR   +"Album/";
    public static final String IMAGE_DIR = APP_DIR   +"Image/";
    public static final String VIDEO_DIR = APP_DIR   +"Video/";
    public static final String CACHE_DIR = APP_DIR   +"Cache/";
    public static final String APK_DIR   = APP_DIR   +"Apk/";
    public static final String LOG_DIR   = APP_DIR   +"Log/";
    public static final String DB_DIR    = APP_DIR   +"Db/";

    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_KEY   = "YOUR_WX_KEY";
    public static final String APK_SUBFIX = ".apk";

    public static final int NET_CODE_1 = 1;//网络请求成功
    public static final int NET_CODE_200 = 200;//网络请求成功

    /**
     * Not final, so they act as shared process-wide state and return to these values whenever the
     * process restarts.
     */
    public static int timerMinute = 0;
    public static String timerText = "不开启";
    public static int selectIndex = 0;

}
