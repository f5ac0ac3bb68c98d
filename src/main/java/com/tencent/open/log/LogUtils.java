/*
 * Small static helpers for the log package: a bit-mask test used for log levels, a date format
 * factory, and checks of external storage state and of its free and total space.
 */
package com.tencent.open.log;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.SimpleDateFormat;

public class LogUtils {

    public static final class BitUtils {
        public static final boolean hasFlag(int src, int mask){
            // True only when every bit of mask is set in src: for src 6 and mask 2 it is true, for
            // mask 5 it is false, and a mask of 0 is always true.
            return mask == (src & mask);
        }
    }

    public static final class DateFormats{
        @SuppressLint("SimpleDateFormat")
        public static SimpleDateFormat createDateFormat(String pattern) {
            // Each call returns a new SimpleDateFormat, so callers never share one instance.
            return new SimpleDateFormat(pattern);
        }
    }

    public static final class StorageUtils {

        public static boolean isExternalStorageAvailable() {
            boolean ret = false;

            String state = Environment.getExternalStorageState();

            // Media mounted read-only also counts as available.
            if(Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)){
                ret = true;
            }

            return ret;
        }

        /**
         * 获取外置存储（SD卡）信息
         */
        public static StorageInfo getExternalStorageInfo(){
            // Returns null when external storage is neither mounted nor mounted read-only.
            StorageInfo info = null;
            if(isExternalStorageAvailable()){
                File file = Environment.getExternalStorageDirectory();
                info = StorageInfo.queryStorage(file);
            }

            return info;
        }

    }

    /**
     * 存储设备信息
     *
     */
    public static class StorageInfo {

        private File file;

        private long total;

        private long free;

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public long getFree() {
            return free;
        }

        public void setFree(long free) {
            this.free = free;
        }

        public static StorageInfo queryStorage(File dir) {
            StorageInfo info = new StorageInfo();
            info.setFile(dir);

            StatFs statFs = new StatFs(dir.getAbsolutePath());

            // Sizes are block counts times block size, held as long so that the products for large
            // volumes are computed in long arithmetic.
            long blockSize = statFs.getBlockSize();
            long totalBlocks = statFs.getBlockCount();
            long availableBlocks = statFs.getAvailableBlocks();

            info.setTotal(totalBlocks * blockSize);
            info.setFree(availableBlocks * blockSize);

            return info;
        }

        @Override
        public String toString() {
            // Prints as [path : free / total], with both sizes in bytes.
            return String.format("[%s : %d / %d]", getFile().getAbsolutePath(), getFree(), getTotal());
        }

    }
}
