/*
 * Reads a whole file from the app's assets into one string, for JSON that callers then parse.
 */
package com.calrenex.yinbaohui.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取assets中的json文件
 */
public class JsonReadUtil {

    /**
     * Returns the asset's whole text (UTF-8), or "" when it cannot be read.
     */
    public static String getJsonStr(Context context, String fileName) {
        // The stream is closed even when a read throws.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once over all the bytes, not per chunk, keeps a multi-byte UTF-8 character
            // that straddles two 8192-byte reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
