/*
 * Draws a span's text as a tag badge: the text is measured and drawn at a size of lineHeight dp,
 * optionally over a background drawable loaded from the resource id held in backgroundColor, and
 * followed by an icon from the resource id in drawable. getSize and draw each compute the same
 * geometry, so the reserved width must cover the rightmost edge that draw paints, and changing an
 * offset in one means matching it in the other. Resources come from the CommonAppContext instance,
 * which must be available whenever the span is measured or drawn.
 */
package com.pelvilor.common.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.pelvilor.common.CommonAppContext;

/**
 * 标签样式
 *
 */
public class TagBadgeSpannable extends ReplacementSpan implements LineHeightSpan {

    /**
     * Used as a drawable resource id for the background; zero or less draws no background.
     */
    private final int backgroundColor;
    private final int textColor;
    /**
     * Resource id of the icon drawn after the text; zero or less means no icon.
     */
    private final int drawable;
    /**
     * 宽度填充
     */
    private final int widthPadding;
    /**
     * 高度填充
     */
    private final int heightPadding;
    /**
     * Text size, and the base of the badge height, in dp.
     */
    private final int lineHeight;
    /**
     * Gap in dp between the end of the text and the icon.
     */
    private final int marginEnd;

    public TagBadgeSpannable(int lineHeight, int textColor, int backgroundColor, int drawable) {
        // All paddings are in dp and are converted with dp2px at draw and measure time.
        widthPadding = 6;
        heightPadding = 2;
        marginEnd = 5;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.lineHeight = lineHeight;
        this.drawable = drawable;
    }

    /**
     * Leaves fm untouched, so the line height follows the surrounding text.
     */
    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        // The text size is set in dp equal to lineHeight; at density 2, a lineHeight of 12 gives
        // 24px. getSize measures with the same text size.
        paint.setTextSize(dp2px(lineHeight));
        float textWidth = measureText(paint, text, start, end);

        Drawable tagDrawable = null;
        if (drawable > 0) {
            tagDrawable = CommonAppContext.getInstance().getResources().getDrawable(drawable, null);
        }

        if (backgroundColor > 0) {
            // At density 2, with textWidth 40 and a 20px-wide icon, right = x + 40 + 24 + 10, i.e.
            // 74px past x.
            int endPadding = dp2px(12);

            Drawable drawable = CommonAppContext.getInstance().getResources().getDrawable(backgroundColor, null);
            int right = Math.round(x + textWidth + endPadding);
            if(tagDrawable != null) {
                right += (tagDrawable.getIntrinsicWidth() / 2);
            }

            // The background top sits heightPadding above the text top (baseline minus text size);
            // with lineHeight 12 and heightPadding 2 at density 2 this is y - 28, and the 16dp
            // height puts the bottom at y + 4.
            int offsetTop = y - dp2px(heightPadding) - dp2px(lineHeight);
            drawable.setBounds(Math.round(x), offsetTop, right, offsetTop + dp2px(lineHeight + heightPadding * 2));
            drawable.draw(canvas);
        }

        if (tagDrawable != null) {
            // The icon's top aligns with the text top, and the icon keeps its intrinsic size
            // rather than being scaled to the text.
            int left = Math.round(x + textWidth) + dp2px(marginEnd);
            int top1 = y - dp2px(lineHeight);
            tagDrawable.setBounds(left, top1, left + tagDrawable.getIntrinsicWidth(), top1 + tagDrawable.getIntrinsicHeight());
            tagDrawable.draw(canvas);
        }

        // The colour is set after the drawables, and it overwrites the caller's paint colour as
        // well as its text size.
        paint.setColor(textColor);
        // The text starts widthPadding dp in from x, which gives the background a 6dp leading
        // margin.
        canvas.drawText(text, start, end, x + dp2px(widthPadding), y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copied so that the measuring text size does not change the caller's paint; fm is left as
        // given.
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(dp2px(lineHeight));
        float textWidth = measureText(measurePaint, text, start, end);

        // The reserved width is at least the text width plus 11dp, widened to cover the icon and
        // background when they extend further.
        int size = Math.round(textWidth) + dp2px(widthPadding + marginEnd);
        Drawable tagDrawable = null;
        if (drawable > 0) {
            tagDrawable = CommonAppContext.getInstance().getResources().getDrawable(drawable, null);
        }
        if (tagDrawable != null) {
            // With a 20px icon at density 2 and textWidth 40: the base is 62, the icon needs 70
            // and the background 74, so 74 is returned.
            size = Math.max(size, Math.round(textWidth) + dp2px(marginEnd) + tagDrawable.getIntrinsicWidth());
        }
        if (backgroundColor > 0) {
            int backgroundWidth = Math.round(textWidth + dp2px(12));
            if (tagDrawable != null) {
                backgroundWidth += (tagDrawable.getIntrinsicWidth() / 2);
            }
            size = Math.max(size, backgroundWidth);
        }
        return size;
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    /**
     * The result is cast to int, which truncates: at density 1.5, 5dp gives 7px.
     */
    private static int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, CommonAppContext.getInstance().getResources().getDisplayMetrics());
    }
}
