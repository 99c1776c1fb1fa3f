/*
 * Draws one tab as an icon with an optional label beneath it, crossfading from a normal bitmap and
 * text colour to a selected bitmap and colour as setIconAlpha moves between 0 and 1. Icons and
 * text come from styled XML attributes in the constructor, or later from setText and from
 * setPicture, which loads the two bitmaps on background threads. onMeasure splits the padded area
 * into an icon rectangle and a text rectangle. onDraw then paints a normal layer and a selected
 * layer over each other with complementary alpha. invalidateView lets any thread request a redraw.
 */
package com.talvenex.tong.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talvenex.tong.R;
import com.talvenex.tong.utils.Config;
import com.bumptech.glide.Glide;

public class MyAlphaView extends View {

    /**
     * 决定图片和文本显示效果的属性
     */
    private int mTextColorNormal = 0xff999999;
    private int mTextColorSelected = 0xff46C01B;
    /**
     * Label text; null means the view shows icons only.
     */
    private String mText;
    private int mTextSize = 12;
    private int padding = 5;

    /**
     * 决定文本和图片位置的东西
     */
    private Paint mTextPaint;
    private Rect mTextBound;
    private Paint.FontMetricsInt mFmi;

    private Paint mSelectedPaint = new Paint();
    private Bitmap mIconNormal;
    private Bitmap mIconSelected;

    private Rect mIconAvailableRect = new Rect();
    private Rect mIconDrawRect = new Rect();

    /**
     * Share of the selected layer, set by setIconAlpha: 0 draws only the normal icon and colour,
     * and 1 draws only the selected ones.
     */
    private float mAlpha;

    /**
     * Counts finished bitmap loads from setPicture; reaching 2 triggers one redraw through
     * mHandler1.
     */
    int number = 0;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the view.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidateView();
        }
    };


    public MyAlphaView(Context context) {
        this(context, null);
    }

    public MyAlphaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAlphaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defaults above are in sp and dp; they are converted to pixels here, before any XML
        // attribute can override them.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize,
                getResources().getDisplayMetrics());
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
                getResources().getDisplayMetrics());
        // 通过自定义属性，加载和初始化的属性。
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.hAlphaView);
        // Attributes are read by their index in the hAlphaView styleable. Drawables are cast to
        // BitmapDrawable, so they must be bitmap drawables.
        BitmapDrawable drawable = (BitmapDrawable) a.getDrawable(1);
        if (drawable != null)
            mIconNormal = drawable.getBitmap();
        // Config.isappgray decides which drawable serves as the selected icon: index 0 when set,
        // index 2 otherwise. setPicture makes the same choice.
        if (Config.isappgray) {
            drawable = (BitmapDrawable) a.getDrawable(0);
            if (drawable != null)
                mIconSelected = drawable.getBitmap();
        } else {
            drawable = (BitmapDrawable) a.getDrawable(2);
            if (drawable != null)
                mIconSelected = drawable.getBitmap();
        }
        mText = a.getString(3);
        mTextSize = a.getDimensionPixelSize(4, mTextSize);
        mTextColorNormal = a.getColor(5, mTextColorNormal);
        mTextColorSelected = a.getColor(6, mTextColorSelected);
        // The TypedArray is recycled only after every attribute has been read.
        a.recycle();
        initText();
    }

    /**
     * Measures the label once so onMeasure knows its width and height. The font metrics are kept
     * for the baseline used in onDraw.
     */
    private void initText() {
        if (mText != null) {
            mTextBound = new Rect();
            mTextPaint = new Paint();
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setDither(true);
            mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
            /**
             * 获得 FontMetricsInt ，测文本基线；
             */
            mFmi = mTextPaint.getFontMetricsInt();
        }
    }

    public void setText(String text) {
        if (text != null) {
            this.mText = text;
            mTextBound = new Rect();
            mTextPaint = new Paint();
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setAntiAlias(true);
            mTextPaint.setDither(true);
            mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
            /**
             * 获得 FontMetricsInt ，测文本基线；
             */
            mFmi = mTextPaint.getFontMetricsInt();
            // A new label can change the measured text size, so a layout pass is requested as well
            // as a redraw.
            requestLayout();
            invalidateView();
        }
    }

    public void setPicture(String normalimg, String selectimg, String hselectimg, final Context context) {


        // Glide's submit(100, 100).get() blocks until the bitmap is decoded, which is why each
        // load runs on its own thread. The bitmap fields are assigned from those threads.
        new Thread() {
            @Override
            public void run() {
                try {
                    mIconNormal = Glide.with(context)
                            .asBitmap()
                            .load(normalimg)
                            .submit(100, 100)
                            .get();
                    number = number + 1;
                    if (number == 2) {
                        mHandler1.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // The selected icon's URL depends on Config.isappgray in the same way the constructor
        // picks its drawable.
        if (Config.isappgray) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        mIconSelected = Glide.with(context)
                                .asBitmap()
                                .load(hselectimg)
                                .submit(100, 100)
                                .get();
                        number = number + 1;
                        if (number == 2) {
                            mHandler1.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            new Thread() {
                @Override
                public void run() {
                    try {
                        mIconSelected = Glide.with(context)
                                .asBitmap()
                                .load(selectimg)
                                .submit(100, 100)
                                .get();
                        number = number + 1;
                        if (number == 2) {
                            mHandler1.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    public void setrefresh() {
        invalidateView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At least a label or both icons must be present; otherwise measuring throws.
        if (mText == null && (mIconNormal == null || mIconSelected == null))
            throw new IllegalArgumentException("必须设置 tabText 或者 tabIconSelected、tabIconNormal 两个，或者全部设置");
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The icon area starts as the whole measured size minus padding.
        int iconWidth = width - left - right;
        int iconHeight = height - top - bottom;
        /**
         * 测量图标、文字各自的坐标范围；从而之后 onDraw（）绘制
         */
        if (mText != null && mIconNormal != null) {
            // With both label and icon, the label height plus the spacing is taken off the bottom.
            // For example, 100 px of content height, a 20 px label and 5 px spacing leave a 75 px
            // icon area, and the label box is placed from y = 80 and centred horizontally.
            iconHeight = iconHeight - (mTextBound.height() + padding);
            mIconAvailableRect.set(left, top, left + iconWidth, top + iconHeight);
            int textX = left + (iconWidth - mTextBound.width()) / 2;
            int textY = mIconAvailableRect.bottom + padding;
            // mTextBound keeps its measured width and height; only its position changes, to view
            // coordinates, so repeated measure passes stay consistent.
            mTextBound.set(textX, textY, textX + mTextBound.width(), textY + mTextBound.height());
        } else if (mText == null) {
            mIconAvailableRect.set(left, top, left + iconWidth, top + iconHeight);
        } else if (mIconNormal == null) {
            // Label only: the label is centred both ways in the padded area.
            int textX = left + (iconWidth - mTextBound.width()) / 2;
            int textY = top + (iconHeight - mTextBound.height()) / 2;
            mTextBound.set(textX, textY, textX + mTextBound.width(), textY + mTextBound.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rounded up into 0..255. For example, mAlpha 0.4 gives 102, so the normal layer is drawn
        // at 153 and the selected layer at 102.
        int iconAlpha = (int) Math.ceil(mAlpha * 255);
        if (mIconNormal != null && mIconSelected != null) {
            // The rectangle is fitted to the normal icon's proportions, and the selected bitmap is
            // drawn into that same rectangle.
            Rect iconDrawRect = availableToDrawRect(mIconAvailableRect, mIconNormal);
            /**
             * 绘制原图图标
             */
            mSelectedPaint.reset();
            mSelectedPaint.setAntiAlias(true);
            mSelectedPaint.setFilterBitmap(true);
            mSelectedPaint.setAlpha(255 - iconAlpha);
            canvas.drawBitmap(mIconNormal, null, iconDrawRect, mSelectedPaint);
            /**
             * 绘制 选中 图标
             */
            mSelectedPaint.reset();
            mSelectedPaint.setAntiAlias(true);
            mSelectedPaint.setFilterBitmap(true);
            mSelectedPaint.setAlpha(iconAlpha);
            canvas.drawBitmap(mIconSelected, null, iconDrawRect, mSelectedPaint);
        }
        if (mText != null) {
            /**
             * mTextColor-选中&正常
             */
            mTextPaint.setColor(mTextColorNormal);
            mTextPaint.setAlpha(255 - iconAlpha);
            // Both passes use the same baseline: the box bottom raised by half the font metrics'
            // bottom value. The colour is set before the alpha each time because setColor also
            // replaces the alpha.
            canvas.drawText(mText, mTextBound.left, mTextBound.bottom - mFmi.bottom / 2, mTextPaint);
            mTextPaint.setColor(mTextColorSelected);
            mTextPaint.setAlpha(iconAlpha);
            canvas.drawText(mText, mTextBound.left, mTextBound.bottom - mFmi.bottom / 2, mTextPaint);
        }
    }

    /**
     * 求相对于 mIconAvailableRect 一个图标总范围;mIconNormal 等比例居中压缩后的图标
     * mIconDrawRect
     */
    private Rect availableToDrawRect(Rect mAvailableRect, Bitmap drawIcon) {
        // Fits the bitmap inside the area while keeping its aspect ratio: the smaller scale wins,
        // and the spare room on the other axis is split evenly. A 100 by 80 area and a 50 by 50
        // icon give xScale 2 and yScale 1.6, so the scale is 1.6, moveX is 10, and the rectangle
        // is inset 10 px on the left and right. Adding 0.5 rounds each edge to the nearest pixel.
        // The shared mIconDrawRect is returned, so its contents change on the next call.
        float xScale = mAvailableRect.width() * 1.0f / drawIcon.getWidth();
        float yScale = mAvailableRect.height() * 1.0f / drawIcon.getHeight();
        float scale = 0;
        float moveX = 0;
        float moveY = 0;
        if (xScale > yScale) {
            scale = yScale;
            moveX = (mAvailableRect.width() - scale * drawIcon.getWidth()) / 2;
        } else {
            scale = xScale;
            moveY = (mAvailableRect.height() - scale * drawIcon.getHeight()) / 2;
        }
        int left = (int) (mAvailableRect.left + moveX + 0.5f);
        int top = (int) (mAvailableRect.top + moveY + 0.5f);
        int right = (int) (mAvailableRect.right - moveX + 0.5f);
        int bottom = (int) (mAvailableRect.bottom - moveY + 0.5f);
        mIconDrawRect.set(left, top, right, bottom);
        return mIconDrawRect;
    }

    /**
     * 最关键的地方* 用于控制图片的渐变程度
     */
    public void setIconAlpha(float mAlpha) {
        try {
            int mortion = mAlpha < 0 ? -1 : (mAlpha == 0 ? 0 : 1);
            // Stores the fraction and redraws from any thread. The indicator passes values from 0
            // to 1.
            this.mAlpha = mAlpha;
            invalidateView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invalidateView() {
        // invalidate must run on the main thread, so other threads, such as the setPicture
        // loaders, go through postInvalidate instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }


}
