/*
 * Draws a swipe-to-load indicator: a chevron whose tip moves left as the drag grows, and a caption
 * stacked one character per line around the vertical center. The caller passes the drag distance
 * to setSlipDistance, which picks the caption, redraws and widens the view through its layout
 * params. resetAndAnimate restores the caption and starts a background thread that shrinks the
 * width back to initialWidth, posting each step to a Handler. An animationToken, changed under the
 * view's monitor, makes a running shrink stop as soon as a new drag or reset begins.
 */
package com.talvenex.tong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvenex.tong.R;

/**
 * 左划加载更多的指示视图：绘制一个“〈”箭头，并将文字竖向排列居中显示
 */
public class HorizontalMoreDataView extends View {

    private int centerY;
    private int centerX;
    private Paint linePaint;
    private Paint textPaint;
    int slideSteps = 0;// 滑动距离的步数
    int textSize = 35;// 默认尺寸
    float halfTextSize = 0;
    String loadingText = "左划加载";
    String jumpText = "松开跳转";
    String currentText = "";// 显示文字
    private int lineWidth;
    private char[] chars;
    private float textOffset;
    private int slipUnit = 80;// 每次滑动的宽度为一个单位
    private int jumpThreshold = 5;// 执行跳转操作的距离步数阈值，超过此阈值执行跳转
    private boolean shouldResetSize;// 首次测量时将view的宽度置为0

    public HorizontalMoreDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化属性，包含的属性：
     * 文字的大小，加载文本内容，跳转文本内容，箭头线条的宽度，是否重置宽度
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HorizontalMoreDataView, defStyleAttr, 0);
        // The TypedArray is read by index into the HorizontalMoreDataView styleable array, so
        // these indices must follow that array's attribute order.
        textSize = ta.getLayoutDimension(4, -1);
        String text = ta.getString(3);
        if (text != null) loadingText = text;
        text = ta.getString(2);
        if (text != null) jumpText = text;
        lineWidth = ta.getLayoutDimension(0, 5);
        shouldResetSize = ta.getBoolean(1, false);
        currentText = loadingText;
        halfTextSize = textSize / 1.94f;
        ta.recycle();

        linePaint = new Paint();
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(Color.parseColor("#333333"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);

        textPaint = new Paint();
        textPaint.setStrokeWidth(7);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // drawText takes a baseline y, and the glyph spans baseline+top to baseline+bottom, so
        // subtracting this offset from a y value centers each character on that y.
        textOffset = (fm.top + fm.bottom) / 2;
    }

    /**
     * 获取当前是否可跳转（当前滑动距离大于阈值的情况下可跳转）
     */
    public boolean getCanJump() {
        // With slipUnit 80 and threshold 5, a jump needs slideSteps of at least 6, which is a drag
        // of 480 or more.
        return slideSteps > jumpThreshold;
    }

    public HorizontalMoreDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        centerY = getHeight() / 2;
        centerX = getWidth() / 2;

        // 绘制尖头符号
        Path path = new Path();
        // The chevron's arms sit at x = centerX/1.6 and span from centerY - centerY/3 to centerY +
        // centerY/3 (integer division). The tip moves left one pixel per slide step.
        path.moveTo((centerX / 1.6f), (centerY - centerY / 3));
        path.lineTo(centerX / 1.6f - slideSteps, centerY);
        path.lineTo((centerX / 1.6f), (centerY + centerY / 3));
        canvas.drawPath(path, linePaint);

        // 绘制字符
        chars = currentText.toCharArray();
        // Characters are spaced 1.4*textSize apart around centerY. For "左划加载" with textSize 35 the
        // spacing is 49, so the centers are at centerY -73.5, -24.5, +24.5 and +73.5.
        for (int i = 0; i < chars.length; i++) {
            if ((chars.length % 2) == 0) {
                // 字符数为偶数的情况
                // 绘制中间两个字符
                if (i == (chars.length / 2 - 1)) {
                    canvas.drawText("" + chars[i], centerX, centerY - 1.4f * textSize / 2 - textOffset, textPaint);
                }
                if (i == (chars.length / 2)) {
                    canvas.drawText("" + chars[i], centerX, centerY + 1.4f * textSize / 2 - textOffset, textPaint);
                }
                // 绘制剩余的字符
                // 中间左边的字符
                if (i < (chars.length / 2 - 1)) {
                    int drawY = Math.abs((chars.length / 2 - 1) - i);
                    canvas.drawText("" + chars[i], centerX, centerY - (drawY * (textSize * 1.4f) + 1.4f * textSize / 2) - textOffset, textPaint);
                }
                // 中间右边的字符
                if (i > (chars.length / 2)) {
                    int drawY = Math.abs(i - (chars.length / 2));
                    canvas.drawText("" + chars[i], centerX, centerY + (drawY * (textSize * 1.4f) + 1.4f * textSize / 2) - textOffset, textPaint);
                }
            } else {
                // 字符数为奇数的情况
                // 中间一个字符
                if (i == ((chars.length - 1) / 2)) {
                    // For an odd count, chars.length/2 equals (chars.length-1)/2, so drawY below
                    // is the distance from the middle character. Three characters land at -49, 0
                    // and +49 when textSize is 35.
                    canvas.drawText("" + chars[i], centerX, centerY - textOffset, textPaint);
                }
                // 中间左边的字符
                if (i < ((chars.length - 1) / 2)) {
                    int drawY = Math.abs(i - (chars.length / 2));
                    canvas.drawText("" + chars[i], centerX, centerY - drawY * (textSize * 1.4f) - textOffset, textPaint);
                }
                // 中间右边的字符
                if (i > ((chars.length - 1) / 2)) {
                    int drawY = Math.abs(i - (chars.length / 2));
                    canvas.drawText("" + chars[i], centerX, centerY + drawY * (textSize * 1.4f) - textOffset, textPaint);
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The reset flag is cleared on first use, so only the first measure pass forces width 0,
        // and that 0 then becomes initialWidth.
        if (shouldResetSize) {
            shouldResetSize = false;
            width = 0;
        }
        // initialWidth is taken only from the first measure pass and is the width that the shrink
        // animation returns to.
        if (initialWidth == -1) {
            initialWidth = width;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * currentWidth is written by the UI thread and by the shrink thread under the view's monitor,
     * and the Handler reads it to apply it.
     */
    private int currentWidth;
    private int initialWidth = -1;
    private int animationToken;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view, so layout
     * changes from the shrink thread run there. Any exception, such as when there are no layout
     * params yet, is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.width = currentWidth;
                setLayoutParams(lp);
            } catch (Exception e) {
            }
        }
    };

    public void resetAndAnimate() {
        slideSteps = 0;
        currentText = loadingText;
        final int token;
        synchronized (this) {
            // Taking a new token makes any earlier shrink thread see a mismatch on its next check
            // and exit.
            token = ++animationToken;
        }
        // 还原动画
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The view shrinks 6 px about every millisecond and stops at initialWidth, or
                // when a new drag or reset begins.
                while (true) {
                    try {
                        Thread.sleep(1);
                        synchronized (HorizontalMoreDataView.this) {
                            // This check and the width update share the monitor with
                            // setSlipDistance, so a new drag cannot be overwritten by a stale
                            // shrink step.
                            if (token != animationToken || currentWidth == initialWidth) break;
                            currentWidth = Math.max(currentWidth - 6, initialWidth);
                        }
                        handler.sendEmptyMessage(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        // This redraws the flat chevron and loading caption at once, while the width returns step
        // by step through the Handler.
        invalidate();
    }

    public void setSlipDistance(int slipDistance) {
        // Integer division into slipUnit steps: 450 gives 5 and keeps the loading text, while 480
        // gives 6 and shows the jump text.
        slideSteps = slipDistance / slipUnit;
        if (slideSteps > jumpThreshold) {
            currentText = jumpText;
        } else {
            currentText = loadingText;
        }
        invalidate();

        // 设置lp
        synchronized (this) {
            animationToken++;
            // Bumping the token stops any running shrink. The width grows by one fifth of the drag
            // beyond 50, so a drag of 300 adds 50 to initialWidth.
            currentWidth = initialWidth + (slipDistance - 50) / 5;
        }
        // Layout params are used without a null check, so the view must already be in a parent
        // when a drag is reported.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = currentWidth;
        setLayoutParams(lp);
    }


}
