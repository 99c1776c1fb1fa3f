/*
 * Inflates a picture slot that holds an image and a separate tappable area. It exposes one setter
 * for the bitmap and one for that area's click listener.
 */
package com.talvenex.tong.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvenex.tong.R;

public class SelectPictureView extends RelativeLayout {

    private ImageView imageshouw;
    private RelativeLayout relativedel;


    public SelectPictureView(Context context) {
        super(context);
        // Both constructors inflate into this view and cache the two children, so the setters work
        // whether the view is built in code or from XML.
        LayoutInflater.from(context).inflate(R.layout.view_selectpicture, this);
        imageshouw = (ImageView) findViewById(R.id.imageshouw);
        relativedel = (RelativeLayout) findViewById(R.id.relativedel);
    }

    public SelectPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_selectpicture, this);
        imageshouw = (ImageView) findViewById(R.id.imageshouw);
        relativedel = (RelativeLayout) findViewById(R.id.relativedel);
    }

    public void setTitleText(final View.OnClickListener ok) {
        // Only relativedel receives the listener; the image itself is given none here.
        relativedel.setOnClickListener(ok);
    }

    public void setImage(Bitmap bitmap) {
        imageshouw.setImageBitmap(bitmap);
    }


}
