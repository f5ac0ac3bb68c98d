package com.pelvilor.common.task;

import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.utils.PingUtil;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * Measures how fast a host answers: it times PROBES connections to the host ("name" or
 * "name:port", port 80 by default) and hands the result to the callback on the main thread.
 * It starts on creation. A host that never answers gets an infinite average, so it never counts
 * as the best.
 */
public class PingThread extends Thread {

    private static final int PROBES = 3;
    private static final int TIMEOUT_MS = 3000;

    private final String mHost;
    private final Consumer<PingUtil.PingResult> mCallback;
    private volatile boolean mStopped;

    public PingThread(String host, Consumer<PingUtil.PingResult> callback) {
        mHost = host;
        mCallback = callback;
        start();
    }

    @Override
    public void run() {
        PingUtil.PingResult result = new PingUtil.PingResult();
        result.host = mHost;
        String name = mHost;
        int port = 80;
        int colon = mHost.lastIndexOf(':');
        if (colon > 0) {
            name = mHost.substring(0, colon);
            try {
                port = Integer.parseInt(mHost.substring(colon + 1));
            } catch (NumberFormatException e) {
                name = mHost;
            }
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        double sum = 0;
        for (int i = 0; i < PROBES && !mStopped; i++) {
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(name, port), TIMEOUT_MS);
                double ms = (System.nanoTime() - start) / 1e6;
                result.times.add(format(ms));
                min = Math.min(min, ms);
                max = Math.max(max, ms);
                sum += ms;
            } catch (Exception ignored) {
                // a probe that gets no answer counts as lost
            }
        }
        if (mStopped) {
            return;
        }
        int answered = result.times.size();
        result.success = answered > 0;
        if (result.success) {
            result.min_time = format(min);
            result.max_time = format(max);
            result.avg_time = format(sum / answered);
        } else {
            result.avg_time = String.valueOf(Double.POSITIVE_INFINITY);
        }
        CommonAppContext.post(() -> {
            if (!mStopped) {
                mCallback.accept(result);
            }
        });
    }

    private static String format(double ms) {
        return String.format(Locale.US, "%.1f", ms);
    }

    /**
     * The thread ends without calling back.
     */
    public void stopThread() {
        mStopped = true;
        interrupt();
    }
}
