// Stand-in for com.hjq.bar.TitleBar (getActivity/TitleBar library, not on Maven Central): a bar with
// a left view (back arrow by default), a centred title and a right view, each a TextView; icons are
// shown as compound drawables. Only the members the app calls, plus reading app:title from layouts.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        mLeftView = newTextView(context, Gravity.START | Gravity.CENTER_VERTICAL, padding);
        // In this stub the default back arrow on the left is a text character, where the library's
        // TitleBar shows a back-arrow icon drawable.
        mLeftView.setText("\u2190");
        mTitleView = newTextView(context, Gravity.CENTER, padding);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mRightView = newTextView(context, Gravity.END | Gravity.CENTER_VERTICAL, padding);
        addView(mLeftView);
        addView(mTitleView);
        addView(mRightView);
        if (getBackground() == null) {
            setBackground(new ColorDrawable(Color.WHITE));
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
        if (attrs != null) {
            int titleRes = attrs.getAttributeResourceValue(APP_NS, "title", 0);
            if (titleRes != 0) {
                setTitle(getResources().getText(titleRes));
            } else if (attrs.getAttributeValue(APP_NS, "title") != null) {
                setTitle(attrs.getAttributeValue(APP_NS, "title"));
            }
        }
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(this);
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(this);
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(this);
        });
    }

    private TextView newTextView(Context context, int gravity, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setTextColor(Color.parseColor("#222222"));
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    /** Void, as Kotlin's {@code titleBar.title = x} needs a void setter. */
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setTitleColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        // Setting a left icon here also clears the left view's text, so the default text arrow is
        // not shown beside it; the library sets only the drawable and keeps any left title.
        mLeftView.setText(null);
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
