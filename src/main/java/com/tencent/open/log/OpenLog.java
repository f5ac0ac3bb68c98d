/*
 * Front end of the log system: static level methods route through one lazily created instance.
 * That instance sends each record to the system logger and, when the level is in the default level
 * mask, to an asynchronous file writer. The first record after an instance is created is preceded
 * by a line with device and SDK version info. File location and writer settings are fixed once in
 * the static block, and release flushes and stops the file writer before dropping the instance.
 */
package com.tencent.open.log;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.EnvUtils;

import java.io.File;

/**
 * 日志系统
 *
 */
public class OpenLog {

    public static OpenLog instance;

    /**
     * Set when a new instance is created and cleared once the version line has been written, so
     * the line is written again after release and a fresh getInstance.
     */
    private static boolean versionLogPending = false;

    protected static final LogConfig defaultConfig;

    protected AsyncLogWriter fileLogger;

    static {
        int level = LogConstants.logLevel;

        long maxSize = LogConstants.maxFileSize;

        File file = getLogFile();

        defaultConfig = new LogConfig(file, level, LogConstants.rotateCount, LogConstants.maxBackups,
                LogConstants.bufferLimit, LogConstants.flushInterval, 10, LogConstants.bufferSize, maxSize);
    }

    public static OpenLog getInstance() {
        if (instance == null) {
            synchronized (OpenLog.class) {
                // Checked again under the class lock, so two threads that both saw null build only
                // one instance.
                if (instance == null) {
                    instance = new OpenLog();

                    // 标记版本记录未完成
                    versionLogPending = true;
                }
            }
        }

        return instance;
    }

    private OpenLog() {
        this.fileLogger = new AsyncLogWriter(defaultConfig);
    }

    protected void log(int level, String tag, String msg, Throwable ex) {
        if (versionLogPending) {
            // 写版本信息到文件
            String device = EnvUtils.getDeviceInfo();

            // If the device info is empty, the version line is skipped and attempted again on the
            // next call.
            if (!TextUtils.isEmpty(device)) {

            	// 写入设备、版本信息
                String message = device + " SDK_VERSION:3.3.3.lite";

                // Without a file logger this returns from log entirely, so the current message
                // also skips the system logger below.
                if (this.fileLogger == null) { // 未启用文件日志
                    return;
                }

                // 记录到系统日志
                SystemLogger.INSTANCE.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG",
                        message, null);

                // 记录文件
                this.fileLogger.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG",
                        message, null);

                versionLogPending = false;
            }
        }

        // 记录到系统日志
        SystemLogger.INSTANCE.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, ex);

        // A record goes to file only when the default level mask contains every bit of its level;
        // the system log call above runs first in either case.
        if (LogUtils.BitUtils.hasFlag(LogConstants.defaultLevel, level)) {
            // 记录文件
            if (this.fileLogger == null) { // 未启用文件日志
                return;
            }

            this.fileLogger.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, ex);
        }
    }

    public final static void verbose(String tag, String msg) {
        getInstance().log(1, tag, msg, null);
    }

    public final static void debug(String tag, String msg) {
        getInstance().log(2, tag, msg, null);
    }
    
    public final static void debugWithError(String tag, String msg, Throwable tr) {
    	getInstance().log(2, tag, msg, tr);
    }

    public final static void info(String tag, String msg) {
        getInstance().log(4, tag, msg, null);
    }

    public final static void warn(String tag, String msg) {
        getInstance().log(8, tag, msg, null);
    }

    public final static void error(String tag, String msg) {
        getInstance().log(16, tag, msg, null);
    }

    public final static void errorWithThrowable(String tag, String msg, Throwable tr) {
        getInstance().log(16, tag, msg, tr);
    }

    public static void release() {
        // getInstance here builds an instance if none exists, so release always shuts one down
        // before clearing the field.
        synchronized (OpenLog.class) {
            // 停止异步写文件
            getInstance().shutdown();

            if (instance != null) {
                instance = null;
            }
        }
    }

    protected static File getLogFile() {
        File dir = null;

        boolean useSdcard = false;

        String path = LogConstants.logDirName;
        try {
            LogUtils.StorageInfo info = LogUtils.StorageUtils.getExternalStorageInfo();

            // External storage is used only when it reports more free bytes than the minimum; any
            // error while querying falls back to the app's files directory.
            useSdcard = (info != null) && (info.getFree() > LogConstants.minFreeBytes);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (useSdcard) {
            dir = new File(Environment.getExternalStorageDirectory(), path);
        } else {
            dir = new File(EnvUtils.getFilesDir(), path);
        }

        return dir;
    }

    /**
     * 停止异步写文件
     *
     */
    protected void shutdown() {
        if (this.fileLogger != null) {
            // The requested flush and the posted final drain both run on the writer's thread.
            // Nulling the field afterwards stops later calls on this instance from writing to
            // file.
            this.fileLogger.requestFlush();

            this.fileLogger.shutdown();

            this.fileLogger = null;
        }
    }
}
