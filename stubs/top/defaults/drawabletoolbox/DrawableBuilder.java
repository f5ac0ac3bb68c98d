/*
 * Stand-in for DrawableToolbox's top.defaults.drawabletoolbox.DrawableBuilder: a fluent builder of
 * GradientDrawables (shape, corners, solid colour or linear gradient, stroke, width), optionally
 * wrapped in a RippleDrawable. Only the members the app calls.
 */
package top.defaults.drawabletoolbox;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import java.util.Arrays;

/**
 * Setter calls only fill fields, and build() turns them into one GradientDrawable. For corners,
 * rounded() beats per-corner radii, which beat the single radius, and the last of rounded(),
 * cornerRadius() or cornerRadii() wins. topLeftRadius() and topRightRadius() start the other
 * corners from the current single radius. gradient() swaps the solid colour for start and end
 * colours. A stroke is set only when its width is positive. ripple() wraps the shape in a
 * RippleDrawable of a fixed colour and no mask.
 */
public class DrawableBuilder {

    /** A radius no view reaches: GradientDrawable clamps it to half the shorter side. */
    private static final float PILL_RADIUS = 10000f;
    private static final int RIPPLE_COLOR = 0x33000000;

    private int mShape = GradientDrawable.RECTANGLE;
    private float mCornerRadius;
    private float[] mCornerRadii;
    private boolean mRounded;
    private int mSolidColor;
    private int mStrokeWidth;
    private int mStrokeColor;
    private boolean mGradient;
    private int mGradientType = GradientDrawable.LINEAR_GRADIENT;
    private int mAngle;
    private int mStartColor;
    private int mEndColor;
    private boolean mRipple;
    private int mWidth = -1;

    public DrawableBuilder rectangle() {
        mShape = GradientDrawable.RECTANGLE;
        return this;
    }

    /** Corners of half the shorter side (a pill). */
    public DrawableBuilder rounded() {
        mRounded = true;
        return this;
    }

    public DrawableBuilder cornerRadius(int radius) {
        mRounded = false;
        mCornerRadii = null;
        mCornerRadius = radius;
        return this;
    }

    public DrawableBuilder cornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        mRounded = false;
        mCornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public DrawableBuilder topLeftRadius(int radius) {
        radii()[0] = radius;
        radii()[1] = radius;
        return this;
    }

    public DrawableBuilder topRightRadius(int radius) {
        radii()[2] = radius;
        radii()[3] = radius;
        return this;
    }

    private float[] radii() {
        if (mCornerRadii == null) {
            mRounded = false;
            mCornerRadii = new float[8];
            Arrays.fill(mCornerRadii, mCornerRadius);
        }
        return mCornerRadii;
    }

    public DrawableBuilder solidColor(int color) {
        mSolidColor = color;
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

    /** Fills with the gradient (start to end colour) instead of the solid colour. */
    public DrawableBuilder gradient() {
        mGradient = true;
        return this;
    }

    public DrawableBuilder linearGradient() {
        mGradientType = GradientDrawable.LINEAR_GRADIENT;
        return this;
    }

    /** The gradient's direction in degrees, a multiple of 45: 0 left to right, 90 bottom to top. */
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

    /** Wraps the shape in a ripple that shows on touch. */
    public DrawableBuilder ripple() {
        mRipple = true;
        return this;
    }

    public DrawableBuilder width(int width) {
        mWidth = width;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(mShape);
        if (mRounded) {
            drawable.setCornerRadius(PILL_RADIUS);
        } else if (mCornerRadii != null) {
            drawable.setCornerRadii(mCornerRadii.clone());
        } else {
            drawable.setCornerRadius(mCornerRadius);
        }
        if (mGradient) {
            drawable.setGradientType(mGradientType);
            drawable.setOrientation(orientation(mAngle));
            drawable.setColors(new int[]{mStartColor, mEndColor});
        } else {
            drawable.setColor(mSolidColor);
        }
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        if (mWidth >= 0) {
            drawable.setSize(mWidth, -1);
        }
        if (mRipple) {
            return new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), drawable, null);
        }
        return drawable;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
