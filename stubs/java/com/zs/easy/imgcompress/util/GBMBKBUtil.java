package com.zs.easy.imgcompress.util;

import java.util.Locale;

/**
 * Stand-in for EasyImgCompress's GBMBKBUtil (com.zs.easy.imgcompress.util), written from its
 * callers in this repo: a byte count as readable text.
 */
public final class GBMBKBUtil {

    private GBMBKBUtil() {
    }

    /** For example 512 → "512B", 2048 → "2.00KB", 3145728 → "3.00MB". */
    public static String getSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024.0 / 1024.0);
    }
}
