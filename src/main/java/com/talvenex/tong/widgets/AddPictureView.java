package com.talvenex.tong.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "add a picture" tile of the feedback screen's picture row: a tapped tile opens the picker.
 */
public class AddPictureView extends AppCompatTextView {

    public AddPictureView(Context context) {
        super(context);
        setText("+");
        setTextSize(32);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setBackgroundColor(0xFFEEEEEE);
    }

    /** Sets what a tap on the tile does. */
    public void setTitleText(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
