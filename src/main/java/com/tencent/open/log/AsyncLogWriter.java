/*
 * Buffers formatted log lines in memory and writes them to a log file on a dedicated handler
 * thread. Callers append to the current queue. Once its character count reaches the configured
 * buffer size, a flush message is posted, and the worker thread swaps the two queues so new lines
 * land in the other one while the full one is written and cleared. The writer is reopened whenever
 * the config reports a different current log file, and shutdown posts a final drain and close to
 * the same thread.
 */
package com.tencent.open.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class AsyncLogWriter extends LogBase implements Handler.Callback {

    private HandlerThread workerThread;

    private Handler handler;

    private LogConfig config;

    private File logFile;

    private FileWriter writer;

    /**
     * The two queues alternate roles: currentBuffer takes appends and flushBuffer is the one being
     * written, and swapBuffers always leaves them pointing at different queues.
     */
    private volatile LogQueue bufferA;

    private volatile LogQueue bufferB;

    private volatile LogQueue currentBuffer;

    private volatile LogQueue flushBuffer;

    private char[] charBuffer;

    private volatile boolean writing = false;

    private static final int MSG_FLUSH = 1024;

    public AsyncLogWriter(int level, boolean enabled, LogFormatter formatter, LogConfig config) {
        super(level, enabled, formatter);

        setConfig(config);

        bufferA = new LogQueue();
        bufferB = new LogQueue();

        currentBuffer = bufferA;
        flushBuffer = bufferB;

        // Scratch array handed to LogQueue.writeTo; each time it fills, its whole contents go to
        // the file in one write call.
        charBuffer = new char[config.getBufferSize()];

        // 初始化文件输出
        getWriter();

        workerThread = new HandlerThread(config.getThreadName(), config.getThreadPriority());

        if (workerThread != null) {
            workerThread.start();
        }

        if (workerThread.isAlive() && workerThread.getLooper() != null) {
            handler = new Handler(workerThread.getLooper(), this);
        }
    }

    public AsyncLogWriter(LogConfig config) {
        this(LogConstants.defaultLevel, true, LogFormatter.INSTANCE, config);
    }

    public void requestFlush() {
        // Removing any pending flush message first keeps at most one queued, so a burst of appends
        // leads to a single drain.
        if (handler.hasMessages(MSG_FLUSH)) {
            handler.removeMessages(MSG_FLUSH);
        }
        handler.sendEmptyMessage(MSG_FLUSH);
    }

    public void shutdown() {
        // The last drain and the close run on the worker thread after any queued flush, and
        // quitSafely lets them run before the thread quits.
        handler.post(new Runnable() {
            @Override
            public void run() {
                drainBuffer();
                closeWriter();
            }
        });
        this.workerThread.quitSafely();
    }

    @Override
    protected void doLog(int level, Thread thread, long time, String tag, String msg, Throwable ex) {
        String content = this.getFormatter().format(level, thread, time, tag, msg, ex);

        this.append(content);
    }

    protected void append(String str) {
        currentBuffer.enqueue(str);

        // Size counts characters, not entries: with a buffer size of 1024, a queue holding 900
        // characters that takes a 150-character line reaches 1050 and requests a flush.
        if (currentBuffer.size() >= getConfig().getBufferSize()) {
            this.requestFlush();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_FLUSH) {
            this.drainBuffer();
        }

        return true;
    }

    private void drainBuffer() {
        // Only the worker thread drains; a call from any other thread returns without doing
        // anything.
        if (Thread.currentThread() != workerThread) {
            return;
        }

        if (writing) {
            return;
        }

        writing = true;

        // 交换Buffer A与Buffer B
        this.swapBuffers();

        try {
            // 写入文件
            flushBuffer.writeTo(getWriter(), charBuffer);
        } catch (IOException ignored) {
        } finally {
            // The drained queue is cleared even when writing failed or no writer could be opened,
            // so those lines are dropped rather than kept for a retry.
            flushBuffer.clear();
        }

        writing = false;
    }

    private Writer getWriter() {
        File file = getConfig().getCurrentLogFile();

        // A new appending writer is opened when the configured file differs from the one in use or
        // none is open yet; if opening fails the writer is null and writeTo then returns without
        // writing.
        if ((file != null && !file.equals(logFile)) || (writer == null && file != null)) {
            logFile = file;

            closeWriter();

            try {
                writer = new FileWriter(logFile, true);
            } catch (IOException e) {
                writer = null;
                return null;
            }
        }

        return writer;
    }

    private void closeWriter() {
        try {
            if (writer != null) {
                writer.flush();
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void swapBuffers() {
        synchronized (this) {
            if (currentBuffer == bufferA) {
                currentBuffer = bufferB;
                flushBuffer = bufferA;
            } else {
                currentBuffer = bufferA;
                flushBuffer = bufferB;
            }
        }
    }

    public LogConfig getConfig() {
        return config;
    }

    public void setConfig(LogConfig config) {
        this.config = config;
    }
}
