package com.talvenex.tong.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of a guide page (bound through the "guideImage" adapter).
 */
public class GuideImageView extends AppCompatImageView {

    public GuideImageView(Context context) {
        super(context);
    }

    public GuideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
