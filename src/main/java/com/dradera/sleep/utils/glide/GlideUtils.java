/*
 * Singleton that loads images into ImageViews through Glide with a shared placeholder, error
 * image, memory cache and result disk cache. It offers four styles: plain fit-center, a
 * centre-crop sized for a three-column grid, a circle through GlideCircleTransform, and rounded
 * corners through BitmapCircleUtil. init must set the Context before any load, since every request
 * starts from Glide.with on it. glideOverride first refreshes the width and height fields through
 * setColumnNumber and then reads them.
 */
package com.dradera.sleep.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dradera.sleep.R;
import com.dradera.sleep.utils.glide.transformations.BitmapCircleUtil;
import com.dradera.sleep.utils.glide.transformations.GlideCircleTransform;

/**
 * GlideUtils工具
 */
public class GlideUtils {
    /**
     * Context given to init; used by every load and by dip2px in glideRound.
     */
    private Context mContext;
    private static GlideUtils instance;

    private GlideUtils() {

    }

    public static GlideUtils getInstatnce() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    /**
     * 初始化Context
     *
     * @param context
     */
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * 加载图片
     *
     * @param model     可以传 本地资源图片的的资源id, 传String路径的网络图片, 传Uri 本地文件的Uri
     * @param imageView 控件
     */
    public void glideBase(Object model, ImageView imageView) {
        // DiskCacheStrategy.RESULT caches the transformed, resized image rather than the source,
        // so a repeat request of the same size and transformation skips decoding.
        Glide.with(mContext)
                .load(model)
                .placeholder(R.drawable.icon_image_normal)
                .error(R.drawable.icon_image_normal)
                .fitCenter()
                .crossFade()
                .skipMemoryCache(false)//启用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESULT)//磁盘缓存策略
                .priority(Priority.HIGH)//优先级
                .into(imageView);

    }

    /**
     * Target size for glideOverride, written by setColumnNumber just before each use.
     */
    private int imageWidthSize;
    private int imageHeightSize;

    /**
     * 重写图片的大小
     *
     * @param model     可以传 本地资源图片的的资源id, 传String路径的网络图片, 传Uri 本地文件的Uri
     * @param imageView 控件
     */
    public void glideOverride(Object model, ImageView imageView) {
        // Must run before override below reads the two size fields.
        setColumnNumber(mContext, 3);
        Glide.with(mContext)
                .load(model)
                .placeholder(R.drawable.icon_image_normal)
                .error(R.drawable.icon_image_normal)
                .centerCrop()
                .override(imageWidthSize, imageHeightSize)
                .crossFade()
                .skipMemoryCache(false)//启用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESULT)//磁盘缓存策略
                .priority(Priority.HIGH)//优先级
                .into(imageView);

    }

    @SuppressWarnings("deprecation")
    private void setColumnNumber(Context context, int columnNum) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Width is one column of the screen and height is 1.5 times that: a 1080-pixel-wide screen
        // with 3 columns gives 360 by 540.
        imageWidthSize = dm.widthPixels / columnNum;
        imageHeightSize = (int) (imageWidthSize * 1.5);
    }

    /**
     * 设置圆形
     *
     * @param model     可以传 本地资源图片的的资源id, 传String路径的网络图片, 传Uri 本地文件的Uri
     * @param imageView 控件
     */
    public void glideCircle(Object model, ImageView imageView) {
        Glide.with(mContext)
                .load(model)
                .placeholder(R.drawable.icon_image_normal)
                .error(R.drawable.icon_image_normal)
                .centerCrop()
                .crossFade()
                .skipMemoryCache(false)//启用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESULT)//磁盘缓存策略
                .priority(Priority.HIGH)//优先级
                .transform(new GlideCircleTransform(mContext))
                .into(imageView);

    }

    /**
     * 设置圆角ImageView
     *
     * @param model        可以传 本地资源图片的的资源id, 传String路径的网络图片, 传Uri 本地文件的Uri
     * @param cornerRadius 圆角的度数
     * @param imageView    控件
     */
    public void glideRound(Object model, final int cornerRadius, final ImageView imageView) {

        // asBitmap delivers a decoded Bitmap to the target, which the rounding step needs; this
        // chain has no crossFade.
        Glide.with(mContext)
                .load(model)
                .asBitmap()
                .placeholder(R.drawable.icon_image_normal)
                .error(R.drawable.icon_image_normal)
                .fitCenter()
                .skipMemoryCache(false)//启用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.RESULT)//磁盘缓存策略
                .priority(Priority.HIGH)//优先级
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Shows the unrounded bitmap first, then replaces it with the rounded copy
                        // on the same view.
                        super.setResource(resource);
                        BitmapCircleUtil bitmapCircleUtil =
                                new BitmapCircleUtil(dip2px(mContext, cornerRadius), BitmapCircleUtil.CornerType.ALL);
                        Bitmap bitmap = bitmapCircleUtil.circleCrop(resource);//创建圆角矩形
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values: 5 dp at density 2.75 is
        // 13.75, which becomes 14 instead of truncating to 13.
        return (int) (dpValue * scale + 0.5f);
    }

}
