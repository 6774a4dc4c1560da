/*
 * Static helpers for screen size, device class, login state, installed packages, input validation,
 * album art and equalizer intents, time formatting, page ranges and JSON detection. No method
 * keeps state. The methods that take a Context read resources, configuration or the package
 * manager of the Context passed in, while getContext returns the application Context from
 * MyApplication. Login state is read from UseridTokenCache.
 */
package com.dradera.sleep.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.smart.androidutils.utils.StringUtils;
import com.dradera.sleep.MyApplication;
import com.dradera.sleep.storage.UseridTokenCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * UIUtils工具类
 */
public class UIUtils {
    /**
     * 获取全局Context
     *
     * @return
     */
    public static Context getContext() {
        return MyApplication.getContext();
    }



    /**
     *
     * 获得屏幕的宽度 像素
     *
     * @param context
     * @return
     */
    public static int getScreenWidths(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获得屏幕的高度 像素
     *
     * @param context
     * @return
     */
    public static int getScreenHeights(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Returns true for null, a zero-length string, an empty collection or map, or an Object array
     * whose every element is itself null or empty, checked recursively; e.g. {null, ""} is empty
     * but {null, "a"} is not. Any other object, including primitive arrays, counts as non-empty.
     */
    @SuppressWarnings("rawtypes")
    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null) {
            return true;
        }

        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }

        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }

        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }

        if (obj instanceof Object[]) {
            Object[] object = (Object[]) obj;
            // A zero-length array skips the loop and stays empty.
            boolean empty = true;
            for (int i = 0; i < object.length; i++) {
                if (!isNullOrEmpty(object[i])) {
                    empty = false;
                    break;
                }
            }
            return empty;
        }
        return false;
    }

    /**
     *
     * 功能描述：判断用户是否已登录
     *
     * @return
     */
    public static boolean isLogin(Context context) {
        boolean isLogin = false;
        // Logged in only when the cached data bean exists and both its app token and user id are
        // non-empty.
        if (UseridTokenCache.getUseridTokenCache(context).getDataBean() != null) {
            String apptoken = UseridTokenCache.getUseridTokenCache(context)
                    .getDataBean().getApptoken();
            String userid = UseridTokenCache.getUseridTokenCache(context)
                    .getDataBean().getUserid();
            if (!TextUtils.isEmpty(apptoken) && !TextUtils.isEmpty(userid)){
                isLogin = true;
            }

        }
        return isLogin;
    }

    /**
     *
     * 功能描述：判断手机是否安装了指定包名的应用
     *
     * @return
     */
    public static boolean hasApp(Context context, String packName) {
        boolean hasApp = false;
        PackageManager pm = context.getPackageManager();
        // 获取手机内所有应用
        List<PackageInfo> paklist = pm.getInstalledPackages(0);
        // Scans every installed package without stopping early; the result is true if any package
        // name equals packName exactly.
        for (int i = 0; i < paklist.size(); i++) {
            PackageInfo pi = paklist.get(i);
            String pk = pi.packageName;
            if (pk.equals(packName)) {
                hasApp = true;
            }
        }
        return hasApp;
    }

    /**
     * 功能描述：判断手机号码是否合法
     *
     * @param tel
     * @return
     */
    public static boolean isMobile(String tel) {
        if (TextUtils.isEmpty(tel)) {
            return false;
        }
        // matches() needs the whole string, so exactly 11 digits: "13800138000" passes,
        // "12800138000" fails.
        String expression = "[1][3456789]\\d{9}";
        return tel.matches(expression);
    }

    /**
     *
     * 功能描述：检测邮箱格式
     *
     * @param email
     * @return true为正确的eamil地址  false不正确的email地址
     */
    public static boolean checkEmaile(String email) {
        // Requires word characters, optionally joined by single hyphens or dots, then @, then a
        // domain with at least one dot; "a.b-c@mail-x.com" matches while "user@host" does not.
        String regex = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
        return Pattern.compile(regex).matcher(email).matches();
    }
    /**
     *
     * 功能描述：获取音频专辑封面的Uri
     *
     * @param albumId
     * @return
     */
    public static Uri getMediaStoreAlbumCoverUri(long albumId) {
        final Uri artworkUri = Uri.parse("content://media/external/audio/albumart");
        // albumId becomes the last path segment of the album-art content Uri.
        return ContentUris.withAppendedId(artworkUri, albumId);
    }

    /**
     * 是否可以打开系统均衡器
     * @param context
     * @return
     */
    public static boolean isAudioControlPanelAvailable(Context context) {
        // True when some activity on the device resolves the system audio effect control panel
        // intent, so callers can check before launching the equalizer.
        return isIntentAvailable(context, new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL));
    }

    private static boolean isIntentAvailable(Context context, Intent intent) {
        // A non-null result means at least one activity can handle the intent.
        return context.getPackageManager().resolveActivity(intent, PackageManager.GET_RESOLVED_FILTER) != null;
    }

    /**
     *
     * 功能描述：把时间格式的时长转为秒
     *
     * @param duration
     * @return
     */
    public static long durationToSecond(String duration){
        long totalSecond = 0;
        // Expects "minutes:seconds" and reads only the first two fields; "03:25" yields 3 * 60 +
        // 25 = 205.
        String [] ps = duration.split(":");
        totalSecond = Integer.parseInt(ps[0]) * 60 + Integer.parseInt(ps[1]);//换算成秒
        Logger.i("totalSecond","totalSecond=="+totalSecond);
        return totalSecond;
    }


    /**
     * 功能描述：把毫秒转为分秒时间格式
     */
    public static String formatTime(String format, long milliseconds) {
        String strMinutes = "";
        String strSeconds = "";
        // Minutes are not wrapped at an hour and seconds take the remainder modulo 60: 3725000 ms
        // gives 62 minutes and 5 seconds, so "mm:ss" becomes "62:05".
        int minutes = (int) (milliseconds / 60000);
        int seconds = (int) (milliseconds / 1000 % 60);
        strMinutes = String.format(Locale.getDefault(), "%02d", minutes);
        strSeconds = String.format(Locale.getDefault(), "%02d", seconds);
        // Replaces every "mm" and "ss" in the pattern and keeps any other text in format.
        return format.replace("mm", strMinutes).replace("ss", strSeconds);
    }

    /**
     * 根据总的数据条数和每页的数据条数,生成分段列表
     * @param totalCount
     * @param perCount
     * @return
     */
    public static List<String> sortList(int totalCount,int perCount){
        List<String> sortList = new ArrayList<>();
        // Rounds the page count up: 25 items at 10 per page gives 3 pages. perCount must be
        // non-zero, or the modulo throws ArithmeticException.
        int totalPages = 0;
        if (totalCount%perCount == 0){
           totalPages = totalCount / perCount;
        }else {
            totalPages = (totalCount / perCount) + 1;
        }
        for (int i = 1; i <= totalPages; i++) {
            // Full pages end at i * perCount, and the last partial page ends at totalCount, so 25
            // by 10 yields "1 ~ 10", "11 ~ 20", "21 ~ 25". A totalCount of 0 yields an empty list.
            if (i*perCount <= totalCount){
                sortList.add((i*perCount-perCount + 1) + " ~ " + i*perCount);
            }else if (i*perCount > totalCount){
                sortList.add((i*perCount-perCount + 1) + " ~ " + totalCount);
            }
        }
        return sortList;
    }

    /**
     * 功能描述：判断是否为Pad
     */
    public static boolean isPad(Context context) {
        // Masks the size bits of screenLayout; LARGE and the larger XLARGE value both count as a
        // pad.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 功能描述：判断是否为JSON格式
     */
    public static boolean getJSONType(String str){
        // Only the outer brackets are checked after trimming, so "{abc}" passes; isJSON2 does a
        // full parse instead.
        if (StringUtils.isNotBlank(str)) {
            str = str.trim();//去掉前后的空格
            if (str.startsWith("{") && str.endsWith("}")
                || (str.startsWith("[") && str.endsWith("]"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 功能描述：判断是否为JSON格式
     */
    public static boolean isJSON2(String str){
        boolean result = false;
        // Any exception thrown by the fastjson parse counts as not JSON; the parsed value is
        // discarded.
        try{
            JSON.parse(str);
            result = true;
        }catch (Exception e){
            result=false;
        }
        return result;
    }
}
