/*
 * Builds and shows the app's dialogs from the layouts and styles in R. The confirm prompts all go
 * through Builder, which inflates a layout, fills whichever of the title, content and button views
 * it has, and makes both buttons dismiss before calling back. The static helpers only preset
 * Builder options. showStringArrayDialog inflates one row per item into a bottom sheet, and
 * showDatePickerDialog wraps the platform DatePickerDialog and formats the picked day through
 * DateFormatUtil. Every method shows its dialog at once except loadingDialog and Builder.build,
 * whose caller must call show.
 */
package com.pelvilor.common.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvilor.common.R;

import java.util.Calendar;

/**
 * The app's small dialogs: loading, confirm/cancel prompts, a list of choices and a date picker.
 */
public class DialogUtil {

    /**
     * A loading dialog that the caller shows and dismisses; back does not close it.
     */
    public static Dialog loadingDialog(Context context) {
        // The default text comes from R.string.loading.
        return loadingDialog(context, context.getString(R.string.loading));
    }

    public static Dialog loadingDialog(Context context, String text) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // An empty text keeps whatever the layout's text view already holds.
        if (!TextUtils.isEmpty(text)) {
            TextView textView = dialog.findViewById(R.id.text);
            textView.setText(text);
        }
        return dialog;
    }

    public static void showSimpleDialog(Context context, String content, SimpleCallback callback) {
        // Cancelable by default, so back or a tap outside closes the prompt without calling the
        // callback.
        showSimpleDialog(context, content, true, callback);
    }

    public static void showSimpleDialog(Context context, String content, boolean cancelable, SimpleCallback callback) {
        // A dimmed background here means build picks R.style.dialog rather than R.style.dialog2.
        new Builder(context)
                .setContent(content)
                .setCancelable(cancelable)
                .setBackgroundDimEnabled(true)
                .setClickCallback(callback)
                .build()
                .show();
    }

    public static void showSimpleDialogDark(Context context, String content, SimpleCallback callback) {
        // Same as the light prompt but with the dark layout, which must carry the same view ids
        // for build to fill it.
        new Builder(context)
                .setContentView(R.layout.dialog_simple_dark)
                .setContent(content)
                .setCancelable(true)
                .setBackgroundDimEnabled(true)
                .setClickCallback(callback)
                .build()
                .show();
    }

    /**
     * Shows a message with a single button that closes it.
     */
    public static void showSimpleTipDialog(Context context, String content) {
        Builder builder = new Builder(context)
                .setContent(content)
                .setCancelable(true)
                .setBackgroundDimEnabled(true);
        // Builder has no setter for this flag, so it is set on the field, which the enclosing
        // class can reach; build then hides btn_cancel, leaving confirm, which dismisses.
        builder.mShowCancel = false;
        builder.build().show();
    }

    /**
     * A list of choices at the bottom of the screen, one per string resource id; the chosen text
     * and its id go to the callback.
     */
    public static void showStringArrayDialog(Context context, Integer[] array, StringArrayDialogCallback callback) {
        // Each id becomes a one-element row, meaning the row keeps its layout's text colour.
        Integer[][] items = new Integer[array.length][];
        for (int i = 0; i < array.length; i++) {
            items[i] = new Integer[]{array[i]};
        }
        showStringArrayDialog(context, items, callback);
    }

    /**
     * Each item is {string resource id} or {string resource id, text colour}.
     */
    public static void showStringArrayDialog(Context context, Integer[][] array, StringArrayDialogCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_string_array);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Pins the sheet to the bottom at full width, sliding in with bottomToTopAnim.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.bottomToTopAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        LinearLayout container = dialog.findViewById(R.id.container);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Integer[] item : array) {
            // The resource id doubles as the tag handed back, so callers can tell choices apart by
            // id rather than by text.
            final int id = item[0];
            final String text = context.getString(id);
            TextView textView = (TextView) inflater.inflate(R.layout.view_string_array_item, container, false);
            textView.setText(text);
            // A null colour in the second slot keeps the row's layout colour.
            if (item.length > 1 && item[1] != null) {
                textView.setTextColor(item[1]);
            }
            textView.setOnClickListener(v -> {
                // Any pick closes the dialog, even when callback is null.
                dialog.dismiss();
                if (callback != null) {
                    callback.onItemClick(text, id);
                }
            });
            container.addView(textView);
        }
        // Cancel only closes; the callback hears nothing, just as with back or a tap outside.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Opens on today; the picked date goes to the callback as "yyyy-MM-dd".
     */
    public static void showDatePickerDialog(Context context, DataPickerCallback callback) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // clear() drops the time of day that getInstance carried, so the date holds midnight;
            // the picker's month is 0-based, as Calendar.set expects.
            picked.clear();
            picked.set(year, month, dayOfMonth);
            if (callback != null) {
                callback.onConfirmClick(DateFormatUtil.getDateString(picked.getTime()));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A confirm/cancel dialog. Both buttons close it; confirm then calls the callback with the
     * dialog and its content text, cancel calls onCancelClick when the callback is a
     * SimpleCallback2. setContentView swaps in another layout that has the same ids (title,
     * content, btn_cancel, btn_confirm; any of them may be missing).
     */
    public static class Builder {

        private final Context mContext;
        /**
         * Replaced by setContentView and by setInput; whichever of the two is called last decides
         * the layout.
         */
        private int mLayoutId = R.layout.dialog_simple;
        private String mTitle;
        private boolean mBoldTitle;
        private CharSequence mContent;
        private String mConfirmString;
        private String mCancelString;
        /**
         * 0 means the layout's colour is kept, because build applies only non-zero colours.
         */
        private int mConfirmColor;
        private int mCancelColor;
        private boolean mCancelable = true;
        private boolean mBackgroundDimEnabled;
        /**
         * Only showSimpleTipDialog clears it.
         */
        private boolean mShowCancel = true;
        /**
         * 0 means plain display; any other value switches build to input mode when the content
         * view is an EditText.
         */
        private int mInputType;
        private SimpleCallback mClickCallback;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setIsBoldTitle(boolean boldTitle) {
            mBoldTitle = boldTitle;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        /**
         * Content text that carries its own colour spans.
         */
        public Builder setContentColor(CharSequence content) {
            mContent = content;
            return this;
        }

        public Builder setConfrimString(String confirmString) {
            mConfirmString = confirmString;
            return this;
        }

        public Builder setCancelString(String cancelString) {
            mCancelString = cancelString;
            return this;
        }

        public Builder setConfirmColor(int confirmColor) {
            mConfirmColor = confirmColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            mCancelColor = cancelColor;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setBackgroundDimEnabled(boolean backgroundDimEnabled) {
            mBackgroundDimEnabled = backgroundDimEnabled;
            return this;
        }

        /**
         * Asks for a text of that type (InputType flags) in R.layout.dialog_input: the content
         * becomes the field's hint, and confirm hands the callback the text typed.
         */
        public Builder setInput(int inputType) {
            mInputType = inputType;
            // Because this sets the layout too, a later setContentView keeps the input type but
            // swaps dialog_input for the other layout.
            mLayoutId = R.layout.dialog_input;
            return this;
        }

        public Builder setClickCallback(SimpleCallback clickCallback) {
            mClickCallback = clickCallback;
            return this;
        }

        public Dialog build() {
            // Dimming is chosen only through the style: R.style.dialog when enabled,
            // R.style.dialog2 otherwise.
            final Dialog dialog = new Dialog(mContext, mBackgroundDimEnabled ? R.style.dialog : R.style.dialog2);
            dialog.setContentView(mLayoutId);
            dialog.setCancelable(mCancelable);
            // The one flag covers both back and taps outside.
            dialog.setCanceledOnTouchOutside(mCancelable);
            TextView title = dialog.findViewById(R.id.title);
            if (title != null) {
                // An empty or null title hides the title view.
                if (TextUtils.isEmpty(mTitle)) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setText(mTitle);
                    if (mBoldTitle) {
                        title.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }
            View content = dialog.findViewById(R.id.content);
            // In input mode the content becomes the hint; if the layout's content view is no
            // EditText, mContent is shown as plain text instead.
            if (mInputType != 0 && content instanceof EditText) {
                ((EditText) content).setInputType(mInputType);
                ((EditText) content).setHint(mContent);
            } else if (content instanceof TextView && mContent != null) {
                ((TextView) content).setText(mContent);
            }
            // Captured once at build time; confirm hands over this text outside input mode, and ""
            // when no content was set.
            final String contentText = mContent == null ? "" : mContent.toString();
            TextView confirm = dialog.findViewById(R.id.btn_confirm);
            if (confirm != null) {
                // An empty string keeps the layout's own button text.
                if (!TextUtils.isEmpty(mConfirmString)) {
                    confirm.setText(mConfirmString);
                }
                if (mConfirmColor != 0) {
                    confirm.setTextColor(mConfirmColor);
                }
                confirm.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (mClickCallback != null) {
                        // In input mode the typed text is trimmed first, e.g. "  abc " arrives as
                        // "abc".
                        mClickCallback.onConfirmClick(dialog, mInputType != 0 && content instanceof EditText
                                ? ((EditText) content).getText().toString().trim() : contentText);
                    }
                });
            }
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            if (cancel != null) {
                if (!mShowCancel) {
                    // Hidden rather than removed, so the listener set below stays attached but
                    // cannot be reached by a tap.
                    cancel.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mCancelString)) {
                    cancel.setText(mCancelString);
                }
                if (mCancelColor != 0) {
                    cancel.setTextColor(mCancelColor);
                }
                cancel.setOnClickListener(v -> {
                    dialog.dismiss();
                    // A plain SimpleCallback hears nothing on cancel; only a SimpleCallback2 gets
                    // onCancelClick, after the dialog is dismissed.
                    if (mClickCallback instanceof SimpleCallback2) {
                        ((SimpleCallback2) mClickCallback).onCancelClick();
                    }
                });
            }
            // Not shown here; the caller calls show(), as the static helpers do.
            return dialog;
        }
    }

    public interface SimpleCallback {
        /**
         * content is the dialog's content text, or the trimmed typed text in input mode.
         */
        void onConfirmClick(Dialog dialog, String content);
    }

    public interface SimpleCallback2 extends SimpleCallback {
        void onCancelClick();
    }

    public interface StringArrayDialogCallback {
        /**
         * tag receives the string resource id of the row that was tapped.
         */
        void onItemClick(String text, int tag);
    }

    public interface DataPickerCallback {
        /**
         * Receives the picked day as DateFormatUtil.getDateString formats it.
         */
        void onConfirmClick(String date);
    }
}
