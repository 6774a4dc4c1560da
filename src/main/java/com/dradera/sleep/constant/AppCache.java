/*
 * Keeps the application context and a list of live activities for the whole process through one
 * shared instance. init must run with the Application first; it stores the context, starts the
 * app-wide helpers and registers a lifecycle listener. That listener adds each activity on
 * creation and removes it on destruction, and clearStack walks that list to finish them all.
 * Activities created before init ran are never recorded, and getContext returns null until then.
 */
package com.dradera.sleep.constant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dradera.sleep.service.OpenUDID.OpenUDID_manager;
import com.dradera.sleep.service.QuitTimer;
import com.dradera.sleep.utils.Logger;
import com.dradera.sleep.utils.ScreenUtils;
import com.dradera.sleep.utils.TXToastUtil;
import com.dradera.sleep.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AppCache {

    private Context mContext;
    private final List<Activity> mActivityStack = new ArrayList<>();

    /**
     * Class initialization of this holder runs once, on the first get() call, so every caller
     * receives the same instance.
     */
    private static class SingletonHolder{
        private static AppCache instance = new AppCache();
    }

    public static AppCache get(){
        return SingletonHolder.instance;
    }

    private AppCache(){
    }

    public void init(Application app){
        // The application context is stored rather than an activity, so no single screen is held
        // by this long-lived object.
        mContext = app.getApplicationContext();
        //初始化全局异常崩溃处理类
        CrashHandler.getInstance().init();

        //初始化图片加载
        GlideUtils.getInstatnce().init(mContext);

        //初始化全局Toast工具
        TXToastUtil.getInstatnce().init(mContext);
        //初始化屏幕参数信息
        ScreenUtils.init(mContext);
        //初始化退出计时器
        QuitTimer.get().init(mContext);
        OpenUDID_manager.sync(mContext);//获取手机独特ID:UUID
        app.registerActivityLifecycleCallbacks(new ActivityLifecycle());
    }

    public Context getContext(){
        return mContext;
    }

    /**
     * Walks from the most recently created activity back to the first, finishing each one not
     * already finishing, then empties the list at once. The later onActivityDestroyed calls remove
     * entries that are already gone, which List.remove treats as a no-op returning false.
     */
    public void clearStack(){
        List<Activity> stack = mActivityStack;
        for(int i = stack.size() - 1; i >= 0; i--){
            Activity act = stack.get(i);
            if(!act.isFinishing())
                act.finish();
        }
        stack.clear();
    }

    private class ActivityLifecycle implements Application.ActivityLifecycleCallbacks{

        private String TAG = "ActivityLifecycle";
        /**
         * Incremented in onActivityStarted and decremented in onActivityStopped, so it counts
         * activities currently started; isChangingConfiguration records whether the last stop came
         * from a configuration change and is reset on the next start.
         */
        private int foregroundActivities = 0;
        private boolean isChangingConfiguration;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Logger.i(TAG, "onCreated:=" + activity.getClass().getSimpleName());
            mActivityStack.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Logger.i(TAG, "onStarted:=" + activity.getClass().getSimpleName());
            foregroundActivities++;
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Logger.i(TAG, "onResumed:=" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Logger.i(TAG, "onPaused:=" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Logger.i(TAG, "onStopped:=" + activity.getClass().getSimpleName());

            foregroundActivities--;
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Logger.i(TAG, "onSaveInstanceState:=" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Logger.i(TAG, "onDestroyed:=" + activity.getClass().getSimpleName());
            mActivityStack.remove(activity);
        }
    }
}
