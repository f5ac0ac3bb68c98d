/*
 * Builds a compound input row inside this ConstraintLayout: a leading label, an EditText and a
 * trailing clickable text, all inflated from component_label_input. Every constructor goes through
 * init, which finds the children and gives the trailing view a rounded ripple background. When XML
 * attributes are present, init also applies the label, hint, input type, read-only mode and
 * trailing visibility. The getters expose the child views so callers can read the text or attach
 * listeners.
 */
package com.pelvilor.main.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.common.utils.DpUtil;
import com.pelvilor.main.R;

import top.defaults.drawabletoolbox.DrawableBuilder;

public class ComponentLabelInput extends ConstraintLayout {
    TextView leading;
    TextView trailing;
    EditText input;

    public EditText getInput() {
        return input;
    }

    public TextView getTrailing() {
        return trailing;
    }

    public TextView getLeading() {
        return leading;
    }

    public ComponentLabelInput(@NonNull Context context) {
        super(context);
        // Instances created in code skip attribute parsing, so the trailing view keeps the
        // visibility set in the layout file.
        init(context, null);
    }

    public ComponentLabelInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ComponentLabelInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflating with this as root makes the layout's views direct children, which lets the
        // findViewById calls below reach them.
        LayoutInflater.from(context).inflate(R.layout.component_label_input, this);

        leading = findViewById(R.id.leading);
        trailing = findViewById(R.id.trailing);

        Drawable bgDrawable = new DrawableBuilder()
                .rectangle()
                .cornerRadius(DpUtil.dp2px(8))
                .solidColor(0xFF638AEF)
                .ripple()
                .build();
        trailing.setBackground(bgDrawable);

        input = findViewById(R.id.input);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ComponentLabelInput, 0, 0);
            try {
                leading.setText(ta.getString(R.styleable.ComponentLabelInput_label_input_text));
                input.setHint(ta.getString(R.styleable.ComponentLabelInput_label_input_hint));
                // A value of 0, or no value, keeps the EditText's layout-defined input type. Any
                // positive InputType value replaces it.
                int inputType = ta.getInteger(R.styleable.ComponentLabelInput_input_type, 0);
                if (inputType > 0) {
                    input.setInputType(inputType);
                }
                boolean isReadonly = ta.getBoolean(R.styleable.ComponentLabelInput_label_input_readonly, false);
                // Read-only removes the key listener and focus, so the text stays visible but
                // cannot be typed into or selected.
                if (isReadonly) {
                    input.setKeyListener(null);
                    input.setTextIsSelectable(false);
                    input.setFocusable(false);
                }
                // The trailing view is hidden unless the attribute is explicitly true.
                boolean trailVisible = ta.getBoolean(R.styleable.ComponentLabelInput_label_input_trail_visible, false);
                trailing.setVisibility(trailVisible ? VISIBLE:GONE);
            } finally {
                // Recycled in finally so the TypedArray goes back to the pool even if a lookup
                // throws.
                ta.recycle();
            }
        }
    }
}
