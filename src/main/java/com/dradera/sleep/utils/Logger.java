/*
 * Sends log output through android.util.Log behind a constant DEBUG switch. Exceptions are
 * formatted by reading the top stack frame for file, line and method.
 */
package com.dradera.sleep.utils;

import android.util.Log;

/**
 * 说明: 日志管理
 */
public class Logger {
    // log的 TAG
    private final static String TAG = "SPORT_APP";
    //----------------private-----------------//
    // log开关
    private final static boolean DEBUG = true;

    public static int lineNumber(Exception e) {
        // Reads frame zero, the place where the exception was created, so it requires a non-empty
        // stack trace.
        return e.getStackTrace()[0].getLineNumber();
    }

    public static String funcName(Exception e) {
        return e.getStackTrace()[0].getMethodName();
    }

    public static String className(Exception e) {
        return e.getStackTrace()[0].getClassName();
    }

    public static String fileName(Exception e) {
        return e.getStackTrace()[0].getFileName();
    }

    public static void e(Exception e, String msg) {
        if (!DEBUG) return;
        Log.e(TAG, fileName(e) + " : " +
                lineNumber(e) + " : " +
                funcName(e) + " : " + msg);
    }

    public static void e(Exception e) {
        if (!DEBUG) return;
        Log.e(TAG, fileName(e) + " : " +
                lineNumber(e) + " : " +
                funcName(e));
    }

    public static void d(String msg) {
        // This one-argument form logs at error level under the shared TAG. The two-argument d logs
        // at debug level under the caller's tag.
        if (DEBUG)
            Log.e(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG)
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG)
            Log.i(tag, msg);
    }

    /**
     * Passes the throwable so that its stack trace is logged at debug level along with the
     * message.
     */
    public static void o(String tag, String msg, Throwable tr) {
        if (DEBUG)
            Log.d(tag, msg, tr);
    }
}
