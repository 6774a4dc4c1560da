package com.dradera.sleep.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕参数信息
 */
public class ScreenUtils {

    private static DisplayMetrics displayMetrics;

    public static void init(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public static int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * displayMetrics.density + 0.5f);
    }
}
