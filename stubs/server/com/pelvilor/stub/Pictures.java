/*
 * The stand-in server's pictures: every picture URL that a services file hands out (room thumbs,
 * avatars, slides, event cards, icons...) is url(name), under /static/, and the server answers
 * any path there with a small plain PNG: a rounded square of one colour on a lighter ground, the
 * colour computed from the path, so that different pictures look different.
 */
package com.pelvilor.stub;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class Pictures {

    static final String PREFIX = "/static/";
    private static final int SIZE = 64;

    /** The URL of the picture called name (e.g. "room/20001"). */
    static String url(String name) {
        return "http://127.0.0.1:" + StubServer.PORT + PREFIX + name + ".png";
    }

    /** A picture path as the app sends it (e.g. "/static/avatar/A_05.jpg") made a URL of this server. */
    static String at(String path) {
        return "http://127.0.0.1:" + StubServer.PORT + path;
    }

    /** The picture at path: its colour follows from the path alone. */
    static byte[] png(String path) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(path.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        float hue = ((digest[0] & 0xff) << 8 | (digest[1] & 0xff)) % 360;
        int shape = hsv(hue, 0.6f, 0.85f);
        int ground = hsv(hue, 0.2f, 0.97f);
        int inset = SIZE / 8;
        int radius = SIZE / 6;
        byte[] raw = new byte[SIZE * (1 + SIZE * 3)];
        int i = 0;
        for (int y = 0; y < SIZE; y++) {
            raw[i++] = 0;
            for (int x = 0; x < SIZE; x++) {
                int rgb = inRoundedSquare(x, y, inset, radius) ? shape : ground;
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write('P');
        out.write('N');
        out.write('G');
        out.write(0x0D);
        out.write(0x0A);
        out.write(0x1A);
        out.write(0x0A);
        // 8-bit RGB, no interlace
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(SIZE).putInt(SIZE).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", deflate(raw));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static boolean inRoundedSquare(int x, int y, int inset, int radius) {
        int min = inset;
        int max = SIZE - 1 - inset;
        if (x < min || x > max || y < min || y > max) {
            return false;
        }
        int cx = Math.max(min + radius - x, Math.max(0, x - (max - radius)));
        int cy = Math.max(min + radius - y, Math.max(0, y - (max - radius)));
        return cx * cx + cy * cy <= radius * radius;
    }

    private static int hsv(float hue, float s, float v) {
        float c = v * s;
        float h = hue / 60f;
        float x = c * (1 - Math.abs(h % 2 - 1));
        float[] rgb = h < 1 ? new float[]{c, x, 0} : h < 2 ? new float[]{x, c, 0} : h < 3 ? new float[]{0, c, x}
                : h < 4 ? new float[]{0, x, c} : h < 5 ? new float[]{x, 0, c} : new float[]{c, 0, x};
        float m = v - c;
        return Math.round((rgb[0] + m) * 255) << 16 | Math.round((rgb[1] + m) * 255) << 8 | Math.round((rgb[2] + m) * 255);
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(data.length >>> 24);
        out.write(data.length >>> 16);
        out.write(data.length >>> 8);
        out.write(data.length);
        out.write(name, 0, name.length);
        out.write(data, 0, data.length);
        long c = crc.getValue();
        out.write((int) (c >>> 24));
        out.write((int) (c >>> 16));
        out.write((int) (c >>> 8));
        out.write((int) c);
    }
}
