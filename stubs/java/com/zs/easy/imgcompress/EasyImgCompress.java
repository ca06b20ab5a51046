package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zs.easy.imgcompress.bean.ErrorBean;
import com.zs.easy.imgcompress.listener.OnCompressMultiplePicsListener;
import com.zs.easy.imgcompress.util.GBMBKBUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyImgCompress (com.zs.easy.imgcompress), written from its callers in this repo:
 * compresses pictures to JPEG files in the cache dir on a background thread and reports on the
 * main thread.
 */
public class EasyImgCompress {

    private static final String TAG = "EasyImgCompress";

    public static MultiOptions withMultiPics(Context context, List<String> paths) {
        return new MultiOptions(context, paths);
    }

    /** Settings of one multi-picture compression; start() runs it. */
    public static class MultiOptions {

        /** Longest side of a decoded picture, in px. */
        private static final int MAX_PIXEL = 2000;

        private final Context context;
        private final List<String> paths;
        private int maxSize = 1000;
        private boolean enableLog;
        private OnCompressMultiplePicsListener listener;

        MultiOptions(Context context, List<String> paths) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.paths = new ArrayList<>(paths);
        }

        /** Largest size of each output file, in KB. */
        public MultiOptions maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public MultiOptions enableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public MultiOptions setOnCompressMultiplePicsListener(OnCompressMultiplePicsListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Compresses every picture in turn, then calls onSuccess with all outputs in input order,
         * or onHasError with the outputs made and the failures.
         */
        public void start() {
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> {
                if (listener != null) {
                    listener.onStart();
                }
            });
            new Thread(() -> {
                final List<File> successFiles = new ArrayList<>();
                final List<ErrorBean> errorFiles = new ArrayList<>();
                File dir = new File(context.getCacheDir(), "easy_img_compress");
                dir.mkdirs();
                long stamp = System.currentTimeMillis();
                for (int i = 0; i < paths.size(); i++) {
                    String path = paths.get(i);
                    try {
                        File out = new File(dir, stamp + "_" + i + ".jpg");
                        compress(path, out);
                        successFiles.add(out);
                        log("compressed " + path + " (" + GBMBKBUtil.getSize(new File(path).length())
                                + ") -> " + out.getAbsolutePath() + " (" + GBMBKBUtil.getSize(out.length()) + ")");
                    } catch (Exception e) {
                        errorFiles.add(new ErrorBean(path, e.getMessage()));
                        log("failed " + path + ": " + e);
                    }
                }
                main.post(() -> {
                    if (listener == null) {
                        return;
                    }
                    if (errorFiles.isEmpty()) {
                        listener.onSuccess(successFiles);
                    } else {
                        listener.onHasError(successFiles, errorFiles);
                    }
                });
            }, TAG).start();
        }

        /**
         * Decodes the picture at most MAX_PIXEL on its longest side, turns it upright, and writes
         * it as JPEG, lowering the quality (then the size) until the file fits maxSize KB.
         */
        private void compress(String path, File out) throws IOException {
            if (!new File(path).isFile()) {
                throw new IOException("no such file: " + path);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not a picture: " + path);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_PIXEL) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + path);
            }
            int degrees = rotation(path);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            long limit = maxSize * 1024L;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > limit) {
                if (quality > 10) {
                    quality -= 10;
                } else {
                    int w = bitmap.getWidth() * 4 / 5;
                    int h = bitmap.getHeight() * 4 / 5;
                    if (w < 1 || h < 1) {
                        break;
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
                }
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            try (OutputStream os = new FileOutputStream(out)) {
                bytes.writeTo(os);
            }
        }

        /** Clockwise rotation the picture's EXIF data asks for. */
        private static int rotation(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }

        private void log(String msg) {
            if (enableLog) {
                Log.i(TAG, msg);
            }
        }
    }
}
