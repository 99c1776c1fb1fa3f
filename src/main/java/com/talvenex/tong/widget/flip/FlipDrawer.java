/*
 * Draws a view as a page folding along its centre line, reading the fold angle and axis from the
 * view's FlipLayoutManager.LayoutParams. drawFlip picks which half folds from the angle's sign and
 * paints the other half flat through drawHalf. It then paints the folding half through
 * drawFlipPart, which clips it, applies a Camera rotation built by buildFlipMatrix and darkens it
 * with a translucent black overlay. updateBounds must run before drawing, since every clip and the
 * rotation pivot use the centre of the padding-inset bounds it sets. The same Rects, Camera,
 * Matrix and Paint are reused for every frame.
 */
package com.talvenex.tong.widget.flip;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 翻转绘制者
 * <p>
 * 持有一个翻转参与者（必须是 {@link View}）及其内容边界，
 * 通过 updateBounds 更新边界，通过 drawFlip 执行翻转绘制。
 **/
public final class FlipDrawer {

    /**
     * Edge codes chosen in drawFlip; drawHalf and drawFlipPart treat any value other than LEFT,
     * RIGHT or TOP as BOTTOM.
     */
    static final int LEFT = 0, RIGHT = 1, TOP = 2, BOTTOM = 3;

    /**
     * 翻转参与者，用于翻转
     */
    private final FlipContent content;
    /**
     * 内容边界
     */
    private final Rect contentBounds = new Rect();

    /**
     * 用于计算 clip 的
     */
    private final Rect clipBounds = new Rect();

    /**
     * 翻转所需的属性
     */
    private final Camera camera = new Camera();
    /**
     * Reset on each buildFlipMatrix call, so the rotation never builds up across frames.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Its colour is set again on every drawFlipPart call to the shading alpha for the current
     * angle.
     */
    private final Paint paint = new Paint();

    public FlipDrawer(FlipContent content) {
        // getView casts the content to View to read padding and layout params, so any other
        // content is rejected here rather than failing during drawing.
        if (!(content instanceof View)) {
            throw new RuntimeException("");
        }
        this.content = content;
    }

    /**
     * 让边界内容执行半面的裁剪绘制
     */
    private void drawHalf(Canvas canvas, int edge) {
        canvas.save();
        Rect clipRect = clipBounds;
        Rect bounds = contentBounds;
        // Starts from the canvas's current clip and trims only one side to the centre, so any
        // outer clip stays in force.
        canvas.getClipBounds(clipRect);
        // Keeps the half opposite the folding edge: for LEFT the left boundary moves to the
        // centre, leaving the right half flat while drawFlipPart draws the left half.
        switch (edge) {
            case LEFT: // 左边
                clipRect.left = bounds.centerX();
                break;
            case RIGHT: // 右边
                clipRect.right = bounds.centerX();
                break;
            case TOP: // 顶部
                clipRect.top = bounds.centerY();
                break;
            default:
                clipRect.bottom = bounds.centerY();
                break;
        }
        canvas.clipRect(clipRect);
        content.drawContent(canvas);
        canvas.restore();
    }

    private Matrix buildFlipMatrix(int deviation) {
        Camera camera = this.camera;
        Matrix matrix = this.matrix;
        int orientation = getOrientation();
        Rect bounds = contentBounds;
        // matrix and camera are shared fields; the reset and the save/restore pair stop the
        // previous frame's rotation from adding to this one.
        matrix.reset();
        camera.save();
        // Sets the camera depth from the pixel value of 150dp, which fixes how strong the
        // perspective looks and scales with screen density.
        camera.setLocation(0, 0, -SizeUtils.dp2px(150.0F));
        // Orientation 1 folds about the horizontal axis with rotateX; any other value folds about
        // the vertical axis with the sign negated.
        if (orientation == 1) {
            camera.rotateX(deviation);
        } else {
            camera.rotateY(-deviation);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // The pre- and post-translate move the pivot from the canvas origin to the centre of the
        // bounds, e.g. bounds (24,24,1056,1896) rotate about (540,960).
        matrix.preTranslate(-bounds.centerX(), -bounds.centerY());
        matrix.postTranslate(bounds.centerX(), bounds.centerY());
        return matrix;
    }

    private void drawFlipPart(Canvas canvas, int deviation, int edge) {
        // 绘制正在翻转的半面
        canvas.save();
        Log.d("degree","flipPart: " + deviation);
        Rect clipRect = clipBounds;
        Rect bounds = contentBounds;
        Paint paint = this.paint;
        canvas.getClipBounds(clipRect);
        // Mirror of drawHalf's clip: the half on the edge side is the one that rotates, e.g. TOP
        // keeps only the area above the centre.
        switch (edge) {
            case LEFT: // 左边
                clipRect.right = bounds.centerX();
                break;
            case RIGHT: // 右边
                clipRect.left = bounds.centerX();
                break;
            case TOP: // 顶部
                clipRect.bottom = bounds.centerY();
                break;
            default:
                clipRect.top = bounds.centerY();
                break;
        }
        Log.d("rect","flipPart: " + clipRect.toString());
        canvas.clipRect(clipRect);

        // The clip was set before concat, so it stays in unrotated coordinates and the turning
        // half cannot spill past the centre line.
        canvas.concat(buildFlipMatrix(deviation));
        content.drawContent(canvas);
        // Shade grows with the angle: alpha is |degree| * 153 / 200, truncated, so 90 gives 68 and
        // 200 gives 153 out of 255.
        paint.setColor(Color.argb((int) (Math.abs(deviation) * 153 / 200f), 0, 0, 0));
        // Drawn after concat, so the overlay rotates with the content and is limited to the
        // clipped half.
        canvas.drawRect(bounds, paint);
        canvas.restore();
    }

    private int getOffset() {
        // The cast throws ClassCastException unless the view's layout params are
        // FlipLayoutManager.LayoutParams.
        return ((FlipLayoutManager.LayoutParams) getView().getLayoutParams()).degree;
    }

    private int getOrientation() {
        return ((FlipLayoutManager.LayoutParams) getView().getLayoutParams()).orientation;
    }

    private View getView() {
        return ((View) content);
    }

    /**
     * 执行翻转绘制，如果没有翻转则不进行任何操作
     *
     * @param canvas 执行绘制的 {@link Canvas}
     * @return true【翻转执行】，false【如果没有翻转】
     */
    public final boolean drawFlip(Canvas canvas) {
        final int deviation = getOffset();
        final int orientation = getOrientation();
        // A zero degree means the view lies flat; returning false tells the caller to draw it
        // normally.
        if (deviation == 0) {
            return false;
        }
        final int edge;
        // Negative degrees fold the top or left half and positive ones the bottom or right half,
        // on the axis given by the orientation.
        if (orientation == 1) {
            if (deviation < 0) { // 如果偏移小于0则从顶部进行裁剪
                edge = TOP;
            } else { // 其它情况均从底部参与
                edge = BOTTOM;
            }
        } else {
            if (deviation < 0) { // 左边参与者
                edge = LEFT;
            } else {
                edge = RIGHT; // 否则按右边参与者绘制
            }
        }

        Log.d("degree","draw: " + deviation);

        long currentTimeMillis = System.currentTimeMillis();
        // The flat half goes first so the rotating half is painted over it.
        drawHalf(canvas, edge);
        drawFlipPart(canvas, deviation, edge);
        Log.d("clipTime","draw: " + (System.currentTimeMillis() - currentTimeMillis));

        return true;
    }

    /**
     * 一旦被测量，则更新边界值
     *
     * @param width  被测量的边界宽度
     * @param height 被测量的边界高度
     */
    public final void updateBounds(int width, int height) {
        // E.g. 1080x1920 with 24px padding gives (24,24,1056,1896), whose centre (540,960) is the
        // fold line; before any call the bounds are empty and the centre is (0,0).
        contentBounds.set(
                getView().getPaddingStart(),
                getView().getPaddingTop(),
                width - getView().getPaddingEnd(),
                height - getView().getPaddingBottom());
    }
}
