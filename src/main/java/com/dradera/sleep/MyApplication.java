/*
 * Application subclass that keeps the application context in a static field for code that has no
 * Context of its own, then initialises AppCache. getContext returns null until onCreate has run.
 */
package com.dradera.sleep;

import android.app.Application;
import android.content.Context;

import com.dradera.sleep.constant.AppCache;

public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AppCache.get().init(this);
    }

    public static Context getContext() {
        return context;
    }
}
