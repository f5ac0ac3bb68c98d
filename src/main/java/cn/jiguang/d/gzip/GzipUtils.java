/*
 * Compresses and decompresses whole byte arrays in memory with GZIP. Each static method builds its
 * own streams and closes them through IoUtils.closeQuietly in a finally block. Both methods hand
 * null or empty input back unchanged instead of producing or reading a GZIP header.
 */
package cn.jiguang.d.gzip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import cn.jiguang.util.IoUtils;

public final class GzipUtils {

    /**
     * Compress bytes by GZIP.
     *
     * @param primBytes Primary bytes
     * @return Compressed bytes
     * @throws IOException Could not write bytes
     */
    public static byte[] compress(byte[] primBytes) throws IOException {

        // A null input returns null and a zero-length input returns the same empty array, so empty
        // data never gains a GZIP header.
        if (primBytes == null || primBytes.length == 0) {
            return primBytes;
        }

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        OutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(outputStream);
            gzipOutputStream.write(primBytes);
            // Closing the GZIP stream first finishes the deflater and writes the GZIP trailer;
            // reading the buffer before this would give truncated output.
            gzipOutputStream.close();
            return outputStream.toByteArray();
        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(gzipOutputStream);
        }
    }

    /**
     * Decompress bytes by GZIP.
     *
     * @param compressedBytes Compressed bytes
     * @return Decompressed bytes
     * @throws java.io.IOException Could not read bytes
     */
    public static byte[] decompress(byte[] compressedBytes) throws IOException {

        if (compressedBytes == null || compressedBytes.length == 0) {
            return compressedBytes;
        }
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        final ByteArrayInputStream in = new ByteArrayInputStream(compressedBytes);
        GZIPInputStream gzipInputStream = null;
        try {
            // A stream without a valid GZIP header makes this constructor throw a ZipException,
            // which is an IOException, and it propagates after the finally block runs.
            gzipInputStream = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            // Each read returns up to 256 decompressed bytes and -1 at end of stream, so the loop
            // appends every chunk until the data is exhausted.
            while ((n = gzipInputStream.read(buffer)) >= 0) {
                outputStream.write(buffer, 0, n);
            }
            return outputStream.toByteArray();

        } finally {
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly((Closeable) in);
            IoUtils.closeQuietly((Closeable) gzipInputStream);
        }
    }
}
