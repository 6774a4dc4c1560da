/*
 * Copies a bitmap into a new ARGB_8888 bitmap of the same size with some or all corners rounded.
 * circleCrop sets the source as a clamped BitmapShader on an anti-aliased paint, so every shape
 * drawn paints the source pixels at the same position, and anything left undrawn stays
 * transparent. drawRoundRect picks the shapes from the CornerType given to the constructor. ALL
 * draws a single round rect. The other types draw rectangles covering everything except the
 * rounded corner squares, plus a quarter-circle pie in each rounded corner.
 */
package com.dradera.sleep.utils.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 把Bitmap裁剪为圆角矩形
 */
public class BitmapCircleUtil {
    //枚举
    public enum CornerType{
        ALL,
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        LEFT,
        RIGHT,
        BOTTOM,
        TOP
    }
    /**
     * This initial value is replaced by the constructor argument.
     */
    private CornerType mCornerType = CornerType.ALL;//角度枚举
    private int mRadius;//半径
    /**
     * Side of the square that bounds each quarter-circle oval; a radius of 10 gives a 20-by-20
     * oval.
     */
    private int mDiameter;//直径

    /*构造*/
    public BitmapCircleUtil(int cornerRadius, CornerType cornerType){
        mCornerType = cornerType;
        mRadius = cornerRadius;
        mDiameter = mRadius * 2;
    }
    /*创建一个圆角矩形*/
    public Bitmap circleCrop(Bitmap source){
        if (source == null){
            // A null source returns null without allocating.
            return null;
        }else {
            int width= source.getWidth();
            int height= source.getHeight();
            //创建一个空的bitmap，并设置宽高
            Bitmap newBitmap= Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
            //创建一个画布并以空的bitmap填充。
            Canvas canvas = new Canvas(newBitmap);
            //创建一个画笔
            Paint paint = new Paint();
            paint.setAntiAlias(true);//抗锯齿
            //用原图作为画笔的着色器
            BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
            // The canvas matches the source size, so the shader maps each canvas pixel to the same
            // source pixel, and CLAMP repeats edge pixels for anything drawn past the bounds.
            paint.setShader(bitmapShader);
            //画一个矩形
            drawRoundRect(canvas, paint, width, height);
            return newBitmap;
        }
    }
    /*画出一个矩形的角度*/
    private void drawRoundRect(Canvas canvas, Paint paint, float width, float height) {
        // Arc angles follow Canvas: 0 degrees points right and sweeps run clockwise, so 180 to 270
        // is the top-left quarter, 270 to 360 top-right, 0 to 90 bottom-right and 90 to 180
        // bottom-left.
        switch (mCornerType) {
            case ALL:
                RectF rectF = new RectF(0, 0, width, height);
                // Both x and y radii equal mRadius, rounding all four corners evenly.
                canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
                break;
            case LEFT_TOP:
                drawLeftTopCorner(canvas, paint, width, height);
                break;
            case LEFT_BOTTOM:
                drawLeftBottomCorner(canvas, paint, width, height);
                break;
            case RIGHT_TOP:
                drawRightTopCorner(canvas, paint, width, height);
                break;
            case RIGHT_BOTTOM:
                drawRightBottomCorner(canvas, paint, width, height);
                break;
            case LEFT:
                drawLeftCorner(canvas, paint, width, height);
                break;
            case RIGHT:
                drawRightCorner(canvas, paint, width, height);
                break;
            case BOTTOM:
                drawBottomCorner(canvas, paint, width, height);
                break;
            case TOP:
                drawTopCorner(canvas, paint, width, height);
                break;
        }
    }

    /**
     * 左上角
     * @param canvas
     * @param paint
     * @param width
     * @param height
     */
    private void drawLeftTopCorner(Canvas canvas, Paint paint, float width, float height) {

        // For a 100-by-80 bitmap with radius 10, this covers x 10 to 100 at full height, and the
        // next strip covers x 0 to 10 from y 10 down. That leaves the 10-by-10 top-left square for
        // the arc.
        RectF right_top = new RectF(mRadius, 0, width, height);
        canvas.drawRect(right_top, paint);

        RectF left_top = new RectF(0, mRadius, mRadius, height);
        canvas.drawRect(left_top, paint);

        RectF arc = new RectF(0, 0, mDiameter, mDiameter);
        // useCenter true draws a pie wedge that fills the quarter circle back to the oval centre
        // (10, 10), so it meets both rectangles.
        canvas.drawArc(arc, 180, 90, true, paint);
    }
    /**
     * 左下角
     * @param canvas
     * @param paint
     * @param width
     * @param height
     */
    private void drawLeftBottomCorner(Canvas canvas, Paint paint, float width, float height) {
        // Covers everything above the bottom strip of height mRadius, then the bottom strip minus
        // its left mRadius square.
        RectF right_bottom = new RectF(0, 0, width, height - mRadius);
        canvas.drawRect(right_bottom, paint);

        RectF left_top = new RectF(mRadius, height - mRadius, width, height);
        canvas.drawRect(left_top, paint);

        RectF arc = new RectF(0, height - mDiameter, mDiameter, height);
        // The oval spans the bottom-left square of side mDiameter, and 90 to 180 is its
        // bottom-left quarter.
        canvas.drawArc(arc, 90, 90, true, paint);
    }
    /**
     * 右上角
     * @param canvas
     * @param paint
     * @param width
     * @param height
     */
    private void drawRightTopCorner(Canvas canvas, Paint paint, float width, float height) {
        // Covers everything left of the right strip of width mRadius, then that strip below its
        // top mRadius square.
        RectF left_bottom = new RectF(0, 0, width - mRadius, height);
        canvas.drawRect(left_bottom, paint);

        RectF right_top = new RectF(width - mRadius, mRadius, width, height);
        canvas.drawRect(right_top, paint);

        RectF arc = new RectF(width - mDiameter, 0, width, mDiameter);
        canvas.drawArc(arc, 270, 90, true, paint);
    }
    /**
     * 右下角
     * @param canvas
     * @param paint
     * @param width
     * @param height
     */
    private void drawRightBottomCorner(Canvas canvas, Paint paint, float width, float height) {
        // Covers the full width down to height - mRadius, then the bottom strip except its right
        // mRadius square.
        RectF rectF = new RectF(0, 0, width, height - mRadius);
        canvas.drawRect(rectF, paint);

        RectF rect2 = new RectF(0, height - mRadius, width - mRadius, height);
        canvas.drawRect(rect2, paint);

        RectF arc = new RectF(width - mDiameter, height - mDiameter, width, height);
        canvas.drawArc(arc, 0, 90, true, paint);
    }
    /**
     * 单切左边
     * @param canvas
     * @param paint
     * @param width
     * @param height
     */
    private void drawLeftCorner(Canvas canvas, Paint paint, float width, float height) {

        // Rounds both left corners: the left strip of width mRadius is drawn only between the two
        // corner squares, and a pie wedge fills each of them.
        RectF right = new RectF(mRadius, 0, width, height);
        canvas.drawRect(right, paint);

        RectF leftTop = new RectF(0, mRadius, mRadius, height - mRadius);
        canvas.drawRect(leftTop, paint);

        RectF arc1 = new RectF(0, 0, mDiameter, mDiameter);
        canvas.drawArc(arc1, 180, 90, true, paint);

        RectF arc2 = new RectF(0, height - mDiameter, mDiameter, height);
        canvas.drawArc(arc2, 90, 90, true, paint);

    }

    /**
     * Mirror of drawLeftCorner for the right edge, with the strip from mRadius to height - mRadius
     * and wedges starting at 270 and 0.
     */
    private void drawRightCorner(Canvas canvas, Paint paint, float width, float height) {

        RectF left = new RectF(0, 0, width - mRadius, height);
        canvas.drawRect(left, paint);

        RectF rightTop = new RectF(width - mRadius, mRadius, width, height - mRadius);
        canvas.drawRect(rightTop, paint);

        RectF arc1 = new RectF(width - mDiameter, 0, width, mDiameter);
        canvas.drawArc(arc1, 270, 90, true, paint);

        RectF arc2 = new RectF(width - mDiameter, height - mDiameter, width, height);
        canvas.drawArc(arc2, 0, 90, true, paint);
    }

    /**
     * Rounds both top corners: the top strip of height mRadius runs only between x = mRadius and
     * width - mRadius.
     */
    private void drawTopCorner(Canvas canvas, Paint paint, float width, float height) {

        RectF bottom = new RectF(0, mRadius, width, height);
        canvas.drawRect(bottom, paint);

        RectF leftTop = new RectF(mRadius, 0, width - mRadius, mRadius);
        canvas.drawRect(leftTop, paint);

        RectF arc1 = new RectF(0, 0, mDiameter, mDiameter);
        canvas.drawArc(arc1, 180, 90, true, paint);

        RectF arc2 = new RectF(width - mDiameter, 0, width, mDiameter);
        canvas.drawArc(arc2, 270, 90, true, paint);
    }

    /**
     * Rounds both bottom corners, mirroring drawTopCorner with wedges starting at 90 and 0.
     */
    private void drawBottomCorner(Canvas canvas, Paint paint, float width, float height) {

        RectF top = new RectF(0, 0, width, height - mRadius);
        canvas.drawRect(top, paint);

        RectF rightBottom = new RectF(mRadius, height - mRadius, width - mRadius, height);
        canvas.drawRect(rightBottom, paint);

        RectF arc1 = new RectF(0, height - mDiameter, mDiameter, height);
        canvas.drawArc(arc1, 90, 90, true, paint);

        RectF arc2 = new RectF(width - mDiameter, height - mDiameter, width, height);
        canvas.drawArc(arc2, 0, 90, true, paint);
    }
}
