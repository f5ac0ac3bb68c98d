// Stands in for cn.jiguang.util.IoUtils of the JIGUANG SDK (not here): only closeQuietly, which
// cn.jiguang.d.gzip.GzipUtils calls.
package cn.jiguang.util;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {
    private IoUtils() {
    }

    /** Closes closeable unless it is null, ignoring an IOException from close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do: the caller has its result or is already failing
        }
    }
}
