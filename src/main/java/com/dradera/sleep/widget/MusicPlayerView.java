/*
 * Cover image that loads a circular picture through GlideUtils and spins while playing. A linear
 * animator turns it from 0 to 360 degrees every 20 seconds and repeats without end.
 */
package com.dradera.sleep.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dradera.sleep.utils.glide.GlideUtils;

/**
 * 圆形封面, 播放时旋转
 */
public class MusicPlayerView extends ImageView {

    private final ObjectAnimator rotateAnimator;

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        rotateAnimator.setDuration(20000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    public void setCoverURL(String url) {
        GlideUtils.getInstatnce().glideCircle(url, this);
    }

    public void start() {
        // The first start begins the animation; later calls resume it from the angle where stop
        // paused it, so the cover does not jump back to 0.
        if (!rotateAnimator.isStarted()) {
            rotateAnimator.start();
        } else {
            rotateAnimator.resume();
        }
    }

    public void stop() {
        // Pausing rather than cancelling keeps the current angle for the next start.
        rotateAnimator.pause();
    }
}
