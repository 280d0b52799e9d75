/*
 * Replacement span that measures and draws its text at a fixed pixel text size, keeping the other
 * paint settings. getSize and draw build the same resized paint, so the reserved width matches the
 * drawn text.
 */
package com.didi.sdk.tools.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * CharacterStyle for adjust text size
 */
public class FixedSizeSpan  extends ReplacementSpan {

    private float textSize;

    public FixedSizeSpan(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        CharSequence sequence = text.subSequence(start, end);

        TextPaint textPaint = createTextPaint(paint);

        return (int) textPaint.measureText(sequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence sequence = text.subSequence(start, end);

        TextPaint textPaint = createTextPaint(paint);

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();

        // shift the baseline so the resized text is vertically centered in the line
        int offsetY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - (bottom + top) / 2;
        // Example: with y 100, ascent -30 and descent 8, the glyph center is 89; with top 70 and
        // bottom 110, the line center is 90, so offsetY is -1 and the baseline moves to 101.
        canvas.drawText(sequence.toString(), x, y - offsetY, textPaint);
    }

    private TextPaint createTextPaint(Paint origin) {
        // Copying keeps the caller's paint unchanged for the rest of the line.
        TextPaint textPaint = new TextPaint(origin);
        textPaint.setTextSize(textSize);
        return textPaint;
    }
}
