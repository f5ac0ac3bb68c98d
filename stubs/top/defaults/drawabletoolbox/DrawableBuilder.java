/*
 * Stand-in for DrawableToolbox's top.defaults.drawabletoolbox.DrawableBuilder: describes a
 * rectangle (corners, solid fill or linear gradient, stroke, width) and builds it as a
 * GradientDrawable, inside a RippleDrawable when ripple() was asked for. Every setter changes
 * this builder and returns it.
 */
package top.defaults.drawabletoolbox;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

public class DrawableBuilder {

    /** Larger than any view: GradientDrawable caps a radius at half the shorter side. */
    private static final float ROUNDED = 10000f;
    private static final int RIPPLE_COLOR = 0x33000000;

    private int mShape = GradientDrawable.RECTANGLE;
    /** Top-left, top-right, bottom-right, bottom-left. */
    private final float[] mRadii = new float[4];
    private int mSolidColor;
    private boolean mGradient;
    private int mAngle;
    private Integer mStartColor;
    private Integer mEndColor;
    private int mStrokeWidth;
    private int mStrokeColor;
    private int mWidth = -1;
    private boolean mRipple;

    public DrawableBuilder rectangle() {
        mShape = GradientDrawable.RECTANGLE;
        return this;
    }

    /** Ends rounded as half circles. */
    public DrawableBuilder rounded() {
        return cornerRadius((int) ROUNDED);
    }

    public DrawableBuilder cornerRadius(int radius) {
        return cornerRadii(radius, radius, radius, radius);
    }

    public DrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        mRadii[0] = topLeft;
        mRadii[1] = topRight;
        mRadii[2] = bottomRight;
        mRadii[3] = bottomLeft;
        return this;
    }

    public DrawableBuilder topLeftRadius(int radius) {
        mRadii[0] = radius;
        return this;
    }

    public DrawableBuilder topRightRadius(int radius) {
        mRadii[1] = radius;
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public DrawableBuilder gradient() {
        mGradient = true;
        return this;
    }

    public DrawableBuilder linearGradient() {
        mGradient = true;
        return this;
    }

    /** The gradient's direction in degrees: 0 left to right, 90 bottom to top, in steps of 45. */
    public DrawableBuilder angle(int angle) {
        mAngle = angle;
        return this;
    }

    public DrawableBuilder startColor(int color) {
        mStartColor = color;
        return this;
    }

    public DrawableBuilder endColor(int color) {
        mEndColor = color;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        mStrokeWidth = width;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    /** The drawable's own width in pixels. */
    public DrawableBuilder width(int width) {
        mWidth = width;
        return this;
    }

    public DrawableBuilder ripple() {
        mRipple = true;
        return this;
    }

    public Drawable build() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(mShape);
        shape.setCornerRadii(new float[]{mRadii[0], mRadii[0], mRadii[1], mRadii[1],
                mRadii[2], mRadii[2], mRadii[3], mRadii[3]});
        if (mGradient && mStartColor != null && mEndColor != null) {
            shape.setOrientation(orientation(mAngle));
            shape.setColors(new int[]{mStartColor, mEndColor});
        } else {
            shape.setColor(mSolidColor);
        }
        if (mStrokeWidth > 0) {
            shape.setStroke(mStrokeWidth, mStrokeColor);
        }
        if (mWidth >= 0) {
            shape.setSize(mWidth, -1);
        }
        if (!mRipple) {
            return shape;
        }
        return new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), shape, null);
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
