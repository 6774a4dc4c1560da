/*
 * Countdown for timed close. One shared instance posts a runnable on the main looper once a
 * second, lowers the remaining time by a second and reports it to the listener until it reaches
 * zero. init must run before start or stop, since both use the handler it creates.
 */
package com.dradera.sleep.service;

import android.content.Context;
import android.os.Handler;

/**
 * 定时关闭倒计时, 在主线程每秒回调剩余时间, 结束时回调0
 */
public class QuitTimer {

    private static final long SECOND = 1000;

    private Handler mHandler;
    private OnTimerListener mTimerListener;
    private long mTimerRemain;

    public interface OnTimerListener {
        void onTimer(long remain);
    }

    private static class SingletonHolder {
        private static QuitTimer instance = new QuitTimer();
    }

    public static QuitTimer get() {
        return SingletonHolder.instance;
    }

    private QuitTimer() {
    }

    public void init(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    public void setOnTimerListener(OnTimerListener listener) {
        mTimerListener = listener;
    }

    /**
     * @param milli 倒计时毫秒数, 0 表示不开启: 结束倒计时并回调0
     */
    public void start(long milli) {
        // Cancels any running countdown first, so at most one tick runnable is queued.
        stop();
        mTimerRemain = milli;
        // Reports the starting value at once, so start(0) tells the listener 0 and posts nothing.
        notifyTimer();
        if (mTimerRemain > 0) {
            mHandler.postDelayed(mQuitRunnable, SECOND);
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mQuitRunnable);
    }

    private void notifyTimer() {
        if (mTimerListener != null) {
            mTimerListener.onTimer(mTimerRemain);
        }
    }

    private Runnable mQuitRunnable = new Runnable() {
        @Override
        public void run() {
            // Clamped at zero: with 2500 ms left, the ticks report 1500, 500 and then 0 rather
            // than -500, and the last tick posts no further tick.
            mTimerRemain = Math.max(mTimerRemain - SECOND, 0);
            notifyTimer();
            if (mTimerRemain > 0) {
                mHandler.postDelayed(this, SECOND);
            }
        }
    };
}
