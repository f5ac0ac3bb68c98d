/*
 * Image span that centres its drawable vertically in the line: getSize reshapes the font metrics
 * around the drawable's height and reports its width, and draw translates the canvas so the
 * drawable sits midway between the line's top and bottom.
 */
package com.pelvilor.common.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Unlike {@link ImageSpan}, the {@link Drawable} given to this span will be vertically centered.
 */
public class VerticalImageSpan extends ImageSpan {

    /**
     * Kept as the fallback for getSize when getDrawable returns null.
     */
    private Drawable drawable;

    public VerticalImageSpan(Drawable d) {
        super(d);
        drawable = d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (null == d) {
            d = drawable;
        }

        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeightTotal =  (fmPaint.bottom - fmPaint.top);
            int drawableHalf = (rect.bottom - rect.top) / 2;

            // The ascent reaches a quarter font height past half the drawable and the descent
            // falls short by the same amount, so together they equal the drawable height; for a
            // drawable 40 high and a font height of 24, the ascent is -26 and the descent 14.
            int lineCenter =  drawableHalf + (fontHeightTotal/4);

            fm.ascent = -lineCenter;
            fm.top = -lineCenter;

            lineCenter = drawableHalf - (fontHeightTotal/4);

            fm.bottom = lineCenter;
            fm.descent = lineCenter;
        }

        // The width is the right edge of the bounds, which equals the drawable width when left is
        // 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        Drawable d = getDrawable();
        canvas.save();
        // For top 0, bottom 60 and a drawable bottom of 40, trY is 10; save and restore keep this
        // translation out of later drawing.
        int trY = top + (bottom - top - d.getBounds().bottom) / 2;
        canvas.translate(x, trY);
        d.draw(canvas);
        canvas.restore();
    }
}
