// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, not on Maven Central):
// the app only holds it as an image view type, so it is a plain AppCompatImageView (no zoom).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
