/*
 * Turns picked image files into resized copies written to the cache directory and hands each
 * copy's File to an OnLoadBitmapListener. Avatars go through Glide's asynchronous bitmap load and
 * are scaled by height. Blog images and GIFs are decoded on an RxJava io thread, resized there and
 * delivered on the main thread. Each output file is named after the current time in milliseconds.
 * The class also holds a level-to-drawable lookup that is filled once when the class loads.
 */
package com.prirara.tribe.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.SparseIntArray;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.load.resource.gif.GifResourceEncoder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.util.listener.OnLoadBitmapListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutionException;

public class ImageUtil {

    private static final float AVATAR_HEIGHT = 512;

    private static final float BLOG_WIDTH = 1244;

    private static final float BLOG_HEIGHT = 1024;

    private static final float GIF_WIDTH = 512;

    /**
     * Maps user levels 1 to 20 to drawable resource ids; it is filled once by the static block
     * below and read only by getLevelDrawable.
     */
    private static final SparseIntArray mLevelArray = new SparseIntArray(20);

    static {
        for (int i = 0; i < 20; i++) {
            try {
                int level = i + 1;
                // Looks up the generated fields lv1 to lv20 by name through reflection. A missing
                // field prints its stack trace and that level is left out, and the loop still goes
                // on to the remaining levels.
                Class drawableClass = Class.forName("com.prirara.tribe.android.R$drawable");
                Field field = drawableClass.getField("lv" + level);
                // The fields are static, so the object passed to getInt is ignored and the value
                // read is the resource id.
                mLevelArray.put(level, field.getInt(field));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Taller images are scaled down to 512 px high: a 1024 px tall image gets factor 512 / 1024 =
     * 0.5. Images up to 512 px high keep their size.
     */
    public static void getAvatarImage(File file, OnLoadBitmapListener listener) {
        loadImage("file://" + file.getAbsolutePath(), AVATAR_HEIGHT, listener);
    }

    public static void getBlogImage(File file, OnLoadBitmapListener listener) {
        // Runs on an io thread (see subscribeOn below): it decodes the whole file, scales it and
        // writes a JPEG, emitting the new File at most once and never calling onComplete.
        Observable observable = Observable.create(emitter -> {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // A file that cannot be decoded yields null. The toast is posted to the main thread
            // because this code runs on an io thread, and nothing is emitted, so the listener is
            // not called.
            if (bitmap == null || bitmap.isRecycled()) {
                AndroidSchedulers.mainThread().scheduleDirect(() ->
                        Toast.makeText(MagicTribeApplication.getContext(), R.string.invalid_pic, Toast.LENGTH_SHORT).show());
                return;
            }

            Bitmap scaledBitmap;

            // Only images wider than 1244 px shrink, and they keep their aspect ratio: a 2488 x
            // 2000 image gets factor 1244 / 2488 = 0.5 and becomes 1244 x 1000. Narrower images
            // are used as decoded.
            if (bitmap.getWidth() > BLOG_WIDTH) {
                Matrix matrix = new Matrix();
                float scaleSize = bitmap.getWidth() > BLOG_WIDTH ? (BLOG_WIDTH / bitmap.getWidth()) : (bitmap.getWidth() / BLOG_WIDTH);
                matrix.setScale(scaleSize, scaleSize);
                scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            } else {
                scaledBitmap = bitmap;
            }

            // Without a listener nothing is written or emitted. Quality here is 80, against 90 in
            // loadImage.
            if (listener != null) {
                try {
                    File outFile = new File(StorageUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
                    FileOutputStream outputStream = new FileOutputStream(outFile);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                    outputStream.close();
                    emitter.onNext(outFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Decoding and file writing happen off the main thread, while the listener runs on the
        // main thread. Errors thrown inside the emitter reach the second consumer and are only
        // printed.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listener.onLoadBitmap((File) o), o -> ((Throwable) o).printStackTrace());
    }

    public static void getGifImage(File file, OnLoadBitmapListener listener) {
        // Uses the same threading as getBlogImage; the BitmapFactory decode here only checks the
        // file and reads its first frame's size.
        Observable observable = Observable.create(emitter -> {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null || bitmap.isRecycled()) {
                AndroidSchedulers.mainThread().scheduleDirect(() ->
                        Toast.makeText(MagicTribeApplication.getContext(), "无效图片", Toast.LENGTH_SHORT).show());
                return;
            }

            Context context = MagicTribeApplication.getContext();
            // Width is capped at 512 px and height follows the aspect ratio: a 1024 x 768 GIF
            // becomes 512 x 384, while a 300 x 200 one stays 300 x 200.
            float width = bitmap.getWidth() > GIF_WIDTH ? GIF_WIDTH : bitmap.getWidth();
            float height = (width * bitmap.getHeight() / bitmap.getWidth());

            // Glide decodes every frame with FitCenter into the computed box. future.get() blocks
            // this io thread until that finishes, so this code must not run on the main thread.
            FutureTarget<GifDrawable> future = Glide.with(context)
                    .load(file.getPath())
                    .asGif()
                    .transform(new GifDrawableTransformation(new FitCenter(context), Glide.get(context).getBitmapPool()))
                    .into((int) width, (int) height);
            try {
                GifDrawable gifDrawable = future.get();
                ByteArrayOutputStream gifOutputStream = new ByteArrayOutputStream();
                // Re-encodes the transformed frames into an in-memory GIF, then copies the bytes
                // into a timestamped .gif file in the cache directory.
                GifResourceEncoder resourceEncoder = new GifResourceEncoder(Glide.get(context).getBitmapPool());
                resourceEncoder.encode(new GifDrawableResource(gifDrawable), gifOutputStream);
                File gifFile = new File(StorageUtil.getCacheDir(), System.currentTimeMillis() + ".gif");
                FileOutputStream fileOutputStream = new FileOutputStream(gifFile);
                gifOutputStream.writeTo(fileOutputStream);
                fileOutputStream.close();
                gifOutputStream.flush();
                gifOutputStream.close();
                emitter.onNext(gifFile);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listener.onLoadBitmap((File) o), o -> ((Throwable) o).printStackTrace());
    }

    /**
     * Unlike the Rx methods, this relies on Glide delivering onResourceReady on the main thread,
     * so the scaling and JPEG write below run there and the listener is called directly.
     */
    private static void loadImage(String url, float scaleHeight, OnLoadBitmapListener listener) {
        Glide.with(MagicTribeApplication.getContext())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource == null || resource.isRecycled()) {
                            Toast.makeText(MagicTribeApplication.getContext(), "无效图片", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Matrix matrix = new Matrix();
                        // The factor is scaleHeight / height only when the image is taller than
                        // scaleHeight, otherwise 1. The same factor applies to both axes, so the
                        // aspect ratio is kept.
                        float scaleSize = resource.getHeight() > scaleHeight ? (scaleHeight / resource.getHeight()) : 1;
                        matrix.setScale(scaleSize, scaleSize);
                        Bitmap scaledBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, false);
                        if (listener != null) {
                            try {
                                File outFile = new File(StorageUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
                                FileOutputStream outputStream = new FileOutputStream(outFile);
                                // Writes at quality 90 and then hands the file to the listener; an
                                // IOException is printed and the listener is skipped.
                                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                                outputStream.close();
                                listener.onLoadBitmap(outFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Returns the drawable id for each level from 1 to 20 whose field was found, and 0,
     * SparseIntArray's default, for any other level.
     */
    public static int getLevelDrawable(int level) {
        return mLevelArray.get(level);
    }
}
