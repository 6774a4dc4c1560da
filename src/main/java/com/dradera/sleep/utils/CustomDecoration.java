/*
 * Item decoration that reserves the divider's intrinsic height below each row and draws the
 * divider in that gap. The line runs from the parent's left padding plus leftPadding to the inner
 * edge of the parent's right padding.
 */
package com.dradera.sleep.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线, 画在每行下面, 左边留出leftPadding
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int leftPadding;

    /**
     * @param orientation 列表方向, 调用方都是竖直列表
     */
    public CustomDecoration(Context context, int orientation, int drawableId, int leftPadding) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        this.leftPadding = leftPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap reserved here is the space onDraw fills; both use getIntrinsicHeight, so they
        // stay aligned.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // For example, a parent left padding of 16 and a leftPadding of 72 start the line at x=88.
        int left = parent.getPaddingLeft() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only attached children, the rows on screen, get a divider, drawn from each child's
            // bottom into its reserved gap.
            int top = parent.getChildAt(i).getBottom();
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }
}
