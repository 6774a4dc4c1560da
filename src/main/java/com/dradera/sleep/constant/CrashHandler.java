/*
 * Process-wide handler for uncaught exceptions. init installs it as the default handler and
 * remembers the previous one. On a crash it writes the stack trace to a crash_ file named by time
 * in the log directory, then passes the exception on to the previous handler.
 */
package com.dradera.sleep.constant;

import com.dradera.sleep.utils.FileUtils;
import com.dradera.sleep.utils.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常崩溃处理: 把堆栈写入日志目录, 再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    private CrashHandler() {
    }

    public void init() {
        // A host that creates the Application again must not make this its own successor.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date());
        File file = new File(FileUtils.getLogDir(), "crash_" + time + ".log");
        // try-with-resources closes the writer even when writing fails. A failure is only logged,
        // so the previous handler below still runs.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Logger.o("CrashHandler", "write crash log failed", e);
        }
        // Null when no default handler existed before init; then nothing more is called after the
        // log is written.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
