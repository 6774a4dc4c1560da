/*
 * Static screen helpers that use the context stored by init; both methods need init to have run
 * first.
 */
package com.dradera.sleep.utils;

import android.content.Context;

import com.dradera.sleep.utils.glide.GlideUtils;

/**
 * 屏幕参数信息
 */
public class ScreenUtils {

    private static Context context;

    public static void init(Context context) {
        ScreenUtils.context = context;
    }

    public static int getScreenHeight() {
        return UIUtils.getScreenHeights(context);
    }

    public static int dp2px(float dpValue) {
        return GlideUtils.dip2px(context, dpValue);
    }
}
