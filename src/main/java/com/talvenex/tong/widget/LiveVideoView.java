package com.talvenex.tong.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The player of a live-list item: a JzvdStd bound through the "liveItemBean" adapter.
 */
public class LiveVideoView extends JzvdStd {

    public LiveVideoView(Context context) {
        super(context);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
