package com.talvenex.tong.widget.flip;

import android.graphics.Canvas;

/**
 * 翻转指定参与者
 */
public interface FlipContent {

    /**
     * 绘制内容
     */
    void drawContent(Canvas canvas);
}
