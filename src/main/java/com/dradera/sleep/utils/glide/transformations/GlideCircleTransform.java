/*
 * Glide transformation that crops an image to a circle. It first cuts out the centered square with
 * the length of the shorter side, then BitmapCircleUtil rounds that square with a radius of half
 * the side.
 */
package com.dradera.sleep.utils.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 把图片裁剪为圆形
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // For example, a 400x300 image gives size 300 and a square starting at x=50, y=0.
        Bitmap square = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2,
                (toTransform.getHeight() - size) / 2, size, size);
        return new BitmapCircleUtil(size / 2, BitmapCircleUtil.CornerType.ALL).circleCrop(square);
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so images made by this transform are cached apart
        // from others.
        return getClass().getName();
    }
}
