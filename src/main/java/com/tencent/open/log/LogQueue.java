/*
 * Holds pending log strings in a concurrent queue together with a running total of their
 * characters. It writes them all out through a caller-supplied char array, so the writer sees
 * array-sized writes rather than one write per string.
 */
package com.tencent.open.log;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class LogQueue implements Iterable<String> {

    private ConcurrentLinkedQueue<String> queue = null;

    private AtomicInteger count = null;

    public LogQueue() {
        queue = new ConcurrentLinkedQueue<String>();
        count = new AtomicInteger(0);
    }

    /**
     * Returns the new character total after adding this string's length, which is the value the
     * flush threshold is compared against.
     */
    public int enqueue(String data) {
        int len = data.length();

        queue.add(data);

        return count.addAndGet(len);
    }

    /**
     * 将所有数据写入Writer
     *
     * @param writer    {@link Writer}
     * @param charArray 字符数组，用于优化IO
     * @throws IOException
     */
    public void writeTo(Writer writer, char[] charArray) throws IOException {
        // With no writer or an empty array nothing is written, and the queue is left as it is.
        if (writer == null || charArray == null || 0 == charArray.length) {
            return;
        }

        char[] buffer = charArray;

        int bufferPosition = 0;
        int leftForBuffer = buffer.length;

        Iterator<String> iterator = this.iterator();

        while (iterator.hasNext()) {
            String str = iterator.next();

            int start = 0;
            int left = str.length();

            while (left > 0) {
                int count = 0;

                // Copies as much of the string as fits. With an array of length 4, abc fills three
                // slots; then de puts d in the last slot, the full array abcd is written, and e
                // starts the next array, which is written as the tail after the loop.
                if (leftForBuffer > left) {
                    count = left;
                    left = 0;
                } else {
                    count = leftForBuffer;
                    left -= count;
                }

                str.getChars(start, start + count, buffer, bufferPosition);

                start += count;

                leftForBuffer -= count;
                bufferPosition += count;

                if (leftForBuffer == 0) { // Buffer已经写满
                    writer.write(buffer, 0, buffer.length);

                    leftForBuffer = buffer.length;
                    bufferPosition = 0;
                }
            }
        }

        if (bufferPosition > 0) {
            writer.write(buffer, 0, bufferPosition);
        }

        writer.flush();
    }

    public int size() {
        return count.get();
    }

    public void clear() {
        this.queue.clear();
        this.count.set(0);
    }

    @Override
    public Iterator<String> iterator() {

        return queue.iterator();
    }

}
