/*
 * Replaces the span's text with a badge drawn at 0.8 of the line's text size. getSize reports the
 * badge's width so the line leaves room for it, and draw paints a rounded rectangle and then the
 * text centred inside it. Both methods change the Paint they are handed and restore its size, and
 * in draw also its colour, before returning, because the same Paint goes on to draw the rest of
 * the line.
 */
package com.talvenex.tong.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text as a badge: a rounded rectangle in the background colour with the text in the
 * text colour, a little smaller than the surrounding text ("原创" before a news title).
 */
public class OriginalBadgeSpan extends ReplacementSpan {

    private static final float TEXT_SCALE = 0.8f;

    private final int backgroundColor;
    private final int textColor;

    public OriginalBadgeSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    /**
     * Padding follows the unscaled size: with 20px text the badge gets 5px on each side and a 5px
     * corner radius.
     */
    private float padding(Paint paint) {
        return paint.getTextSize() * 0.25f;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float oldSize = paint.getTextSize();
        paint.setTextSize(oldSize * TEXT_SCALE);
        float width = paint.measureText(text, start, end);
        paint.setTextSize(oldSize);
        // With 20px text, the text is measured at 16px and 10px of padding is added; fm is left
        // untouched, so the line height stays that of the surrounding text.
        return Math.round(width + padding(paint) * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float oldSize = paint.getTextSize();
        int oldColor = paint.getColor();
        float pad = padding(paint);
        paint.setTextSize(oldSize * TEXT_SCALE);
        float width = paint.measureText(text, start, end);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // The badge is as tall as the scaled text and centred between the line's top and bottom,
        // not on the line's baseline.
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - textHeight / 2f, x + width + pad * 2, centerY + textHeight / 2f);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, pad, pad, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + pad, centerY - (metrics.ascent + metrics.descent) / 2f, paint);
        paint.setTextSize(oldSize);
        paint.setColor(oldColor);
    }
}
