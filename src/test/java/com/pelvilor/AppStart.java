package com.pelvilor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilor.main.R;
import com.pelvilor.main.activity.MainActivity;
import com.pelvilor.main.activity.SelectSexActivity;

import com.pelvilor.test.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the app the way a phone's home screen does (the activity
 * that the manifest names for MAIN/LAUNCHER), against the stand-in server, and follows the
 * screens it opens by themselves. For each screen it prints the texts it shows (and those of its
 * open dialogs) and saves a picture in target/screens/. Not a test: surefire runs it only when
 * asked by name (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    private static final int MAX_SCREENS = 6;
    /** How long a screen is given, on the app's clock, to open the next one. */
    private static final Duration WAIT = Duration.ofSeconds(8);
    private static final Duration STEP = Duration.ofMillis(250);

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone has a device id, which the guest login asks for
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "app-start-device");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = waitForNextScreen();
            show(String.valueOf(screen), activity);
            if (next == null && activity instanceof SelectSexActivity) {
                // the screen waits for its user: a new guest picks a gender and goes on
                click(activity, R.id.btn_choose_male);
                click(activity, R.id.btn_next);
                next = waitForNextScreen();
            }
            if (activity instanceof MainActivity) {
                // the user closes the pop-ups over the main screen as they come, then visits each tab
                View close;
                for (int n = 1; n <= MAX_SCREENS && (close = closeButton(topDialog(activity))) != null; n++) {
                    click(activity, close);
                    waitForNextScreen();
                    show(screen + "p" + n, activity);
                }
                // the daily sign-in bonus waits for its tap
                View sign = activity.findViewById(R.id.btn_sign);
                if (sign != null) {
                    click(activity, sign);
                    waitForNextScreen();
                    show(screen + "b", activity);
                }
                ViewGroup tabs = activity.findViewById(R.id.tab_group);
                for (int i = 1; i < tabs.getChildCount(); i++) {
                    click(activity, tabs.getChildAt(i));
                    waitForNextScreen();
                    show(screen + "." + i, activity);
                }
                // back on the home tab, the user opens the first of the recommended rooms
                click(activity, tabs.getChildAt(0));
                waitForNextScreen();
                RecyclerView rooms = activity.findViewById(R.id.recyclerView_recommend_top_rank);
                click(activity, rooms.getChildAt(0));
                next = waitForNextScreen();
            }
            intent = next;
        }
    }

    /**
     * Lets the app run (its clock and the replies of the stand-in server) until it starts another
     * screen, or WAIT has passed.
     */
    private static Intent waitForNextScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (Duration waited = Duration.ZERO; waited.compareTo(WAIT) < 0; waited = waited.plus(STEP)) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        click(activity, activity.findViewById(id));
    }

    /**
     * A tap, after the half second that the app's click guard asks between taps.
     */
    private static void click(Activity activity, View view) throws InterruptedException {
        Wait.untilTapsPass();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("=== " + screen + ". " + name);
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && belongsTo(dialog.getContext(), activity)) {
                System.out.println("--- dialog");
                printTexts(dialog.getWindow().getDecorView());
                drawWindow(canvas, dialog.getWindow());
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, screen + "-" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + file.getPath() + ")");
    }

    /**
     * Draws an open dialog's window where it stands on the screen, over the dim it asks for.
     */
    private static void drawWindow(Canvas canvas, Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
        }
        // the window manager of the host doesn't place windows: place it as its gravity says
        View view = window.getDecorView();
        Rect at = new Rect();
        Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, view.getWidth(), view.getHeight(),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), params.x, params.y, at);
        canvas.save();
        canvas.translate(at.left, at.top);
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * The open dialog of the activity that is shown last (on top), or null.
     */
    private static Dialog topDialog(Activity activity) {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && belongsTo(dialog.getContext(), activity)) {
                top = dialog;
            }
        }
        return top;
    }

    /**
     * What a user taps to put a pop-up away (its close or its cancel button), or null.
     */
    private static View closeButton(Dialog dialog) {
        if (dialog == null) {
            return null;
        }
        View close = dialog.findViewById(R.id.btn_close);
        return close != null ? close : dialog.findViewById(R.id.btn_cancel);
    }

    private static boolean belongsTo(Context context, Activity activity) {
        while (context instanceof ContextWrapper) {
            if (context == activity) {
                return true;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    /**
     * The texts of the shown views on the screen, in the order of the tree; an empty input shows
     * its hint.
     */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                System.out.println(textView.getText());
            } else if (view instanceof EditText && textView.getHint() != null) {
                System.out.println("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
