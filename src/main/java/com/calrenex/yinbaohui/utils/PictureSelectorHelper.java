/*
 * Wraps PictureSelector in a small builder: with() captures the launching Activity and request
 * code, the two setters adjust the gallery options, and selectPhoto or cameraPhoto starts the
 * picker. Both entry points attach JpegCompressEngine, and the gallery also attaches GlideEngine
 * to draw its thumbnails and previews. The selector hands the compress engine the picked URIs,
 * which it re-encodes on a worker thread and reports back one by one on the main thread.
 */
package com.calrenex.yinbaohui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 图片选择: opens the PictureSelector album or camera for result with the caller's request code;
 * the caller reads the picks in onActivityResult with PictureSelector.obtainSelectorList(data).
 * Picked images get a compressed JPEG copy in the app cache (LocalMedia.getCompressPath()),
 * which upload_file prefers.
 */
public class PictureSelectorHelper {

    private final Activity activity;
    /**
     * Passed unchanged to the picker so the caller can tell this result apart from other requests.
     */
    private final int requestCode;
    /**
     * 默认多选
     */
    private boolean singleMode = false;
    /**
     * Limit for multiple mode only: single mode forces 1, and anything below 1 is raised to 1 when
     * the gallery opens.
     */
    private int maxSelectNum = 9;

    private PictureSelectorHelper(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * Each call makes a new helper with the defaults (multiple, up to 9); chain the setters, then
     * call selectPhoto or cameraPhoto.
     */
    public static PictureSelectorHelper with(Activity activity, int requestCode) {
        return new PictureSelectorHelper(activity, requestCode);
    }

    public PictureSelectorHelper singleMode(boolean singleMode) {
        this.singleMode = singleMode;
        return this;
    }

    public PictureSelectorHelper maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * 相册选择图片
     */
    public void selectPhoto() {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setCompressEngine(new JpegCompressEngine())
                .setSelectionMode(singleMode ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(singleMode ? 1 : Math.max(1, maxSelectNum))
                .forResult(requestCode);
    }

    /**
     * 拍照
     */
    public void cameraPhoto() {
        // Camera capture uses neither singleMode nor maxSelectNum; only the compress engine is
        // set, so the shot also gets a compressed copy.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new JpegCompressEngine())
                .forResultActivity(requestCode);
    }

    /**
     * Loads the selector's thumbnails and previews with Glide.
     */
    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).apply(new RequestOptions().override(maxWidth, maxHeight)).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers are centre-cropped to a fixed 180 px square so each decodes small.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().override(180, 180)).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells likewise decode at a fixed 200 px square.
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop().override(200, 200)).into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }

    /**
     * Re-encodes each picked image as a JPEG (longest side at most 1280 px, quality 80) in the
     * cache directory, off the main thread. The selector matches results by the source path it
     * passed (the content URI text, or the file path for a file URI); a failed image gets no
     * compressed copy and keeps its original path.
     */
    private static class JpegCompressEngine implements CompressFileEngine {

        private static final int MAX_SIDE = 1280;

        @Override
        public void onStartCompress(final Context context, final ArrayList<Uri> source,
                                    final OnKeyValueResultCallbackListener call) {
            // Callbacks go through this handler so the selector receives them on the main thread,
            // while decoding and writing stay on the worker.
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < source.size(); i++) {
                        Uri uri = source.get(i);
                        // The key has to equal the source the selector gave: a file URI is keyed
                        // by its path, any other URI by its full text.
                        final String key = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                        final String out = compress(context, uri, i);
                        // Images run one after another on this one worker, and each result is
                        // posted as soon as that image is done, not after the whole batch.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                call.onCallback(key, out);
                            }
                        });
                    }
                }
            }).start();
        }

        /**
         * index keeps file names apart within one batch, where several images can finish in the
         * same millisecond.
         */
        private static String compress(Context context, Uri uri, int index) {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                // This pass reads only width and height and allocates no pixels; the stream is
                // opened again for the real decode because this pass has consumed it.
                bounds.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                int sample = 1;
                // Power-of-two sampling: a 4000x3000 photo tries 4000, 2000, then 1000, which is
                // within 1280, so sample is 4 and it decodes to about 1000x750. If the bounds
                // could not be read, the loop does not run and the second decode decides.
                while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                    sample *= 2;
                }
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = sample;
                Bitmap bitmap;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, opts);
                }
                // A null bitmap means the data was not a decodable image, and no file is written.
                if (bitmap == null) {
                    return null;
                }
                File file = new File(context.getCacheDir(),
                        "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
                try (OutputStream os = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                }
                bitmap.recycle();
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
