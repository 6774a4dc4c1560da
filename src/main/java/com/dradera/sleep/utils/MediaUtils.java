/*
 * Maps an integer play mode to a display label and to two sets of drawable icons, through a
 * process-wide singleton that is created lazily. Mode 1 is single-track repeat, 0 is list loop and
 * 3 is shuffle. Any other value, such as 2 or -1, falls back to list loop in every method.
 * onDestroy drops the singleton, so a later getInstance call builds a fresh one.
 */
package com.dradera.sleep.utils;

import android.content.Context;

import com.dradera.sleep.R;

public class MediaUtils {

    private static final String TAG = "MediaUtils";

    private static volatile MediaUtils mInstance;

    /**
     * Double-checked locking: the volatile field ensures other threads see a fully built instance,
     * and the lock is taken only while the field is still null.
     */
    public static MediaUtils getInstance() {
        if (mInstance == null) {
            synchronized (MediaUtils.class) {
                if (mInstance == null) {
                    mInstance = new MediaUtils();
                }
            }
        }
        return mInstance;
    }

    private MediaUtils() {
    }

    public String getPlayerModelToString(Context context, int playerModel) {
        // Without a context, hard-coded Chinese labels are returned instead of string resources,
        // so this path is not localized.
        if (context == null) {
            if (playerModel == 1) {
                return "单曲循环";
            } else if (playerModel == 0) {
                return "列表循环";
            } else if (playerModel == 3) {
                return "随机播放";
            } else {
                return "列表循环";
            }
        } else {
            if (playerModel == 1) {
                return context.getResources().getString(R.string.text_play_model_single);
            } else if (playerModel == 0) {
                return context.getResources().getString(R.string.text_play_model_loop);
            } else if (playerModel == 3) {
                return context.getResources().getString(R.string.text_play_model_random);
            } else {
                return context.getResources().getString(R.string.text_play_model_loop);
            }
        }
    }

    /**
     * References obtained before this call stay usable; only later getInstance calls get a new
     * object.
     */
    public void onDestroy() {
        mInstance = null;
    }

    /**
     * Uses the same mode mapping as the label method, so a mode of 2 gets the loop icon, matching
     * its loop label.
     */
    public int getPlayerModelToRes(int playerModel) {
        if (playerModel == 1) {
            return R.drawable.ic_music_model_signle_pre;
        } else if (playerModel == 0) {
            return R.drawable.ic_music_model_loop_pre;
        } else if (playerModel == 3) {
            return R.drawable.ic_music_lock_model_random_pre;
        } else {
            return R.drawable.ic_music_model_loop_pre;
        }
    }

    /**
     * Same mode mapping as getPlayerModelToRes, but it selects the alternate set of drawables.
     */
    public int getPlayerModelToWhiteRes(int playerModel) {
        if (playerModel == 1) {
            return R.drawable.ic_music_model_signle_noimal;
        } else if (playerModel == 0) {
            return R.drawable.ic_music_model_loop_noimal;
        } else if (playerModel == 3) {
            return R.drawable.ic_music_lock_model_random_noimal;
        } else {
            return R.drawable.ic_music_model_loop_noimal;
        }
    }
}
