// Stand-in for com.tapadoo.alerter.Alerter (not on Maven Central): builds an Alert and shows it on
// top of the activity's window; a new alert replaces the one shown, hide() removes it. Showing and
// hiding run on the main thread: callers on other threads (network callbacks) are handed on to it.
package com.tapadoo.alerter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ThreadUtils;

import java.lang.ref.WeakReference;

public final class Alerter {

    private static WeakReference<Alert> current = new WeakReference<>(null);

    private final Activity activity;
    private final Alert alert;

    private Alerter(Activity activity) {
        this.activity = activity;
        this.alert = new Alert(activity);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    /** Removes the alert on screen, if any. */
    public static void hide() {
        ThreadUtils.runOnUiThread(() -> {
            Alert shown = current.get();
            if (shown != null) {
                shown.hide();
            }
            current.clear();
        });
    }

    public Alerter setTitle(CharSequence title) {
        alert.title.setText(title);
        alert.title.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setText(CharSequence text) {
        alert.text.setText(text);
        alert.text.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        alert.setBackgroundColor(activity.getResources().getColor(colorRes, activity.getTheme()));
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        alert.duration = milliseconds;
        return this;
    }

    public Alerter enableProgress(boolean enable) {
        alert.progress.setVisibility(enable ? View.VISIBLE : View.GONE);
        return this;
    }

    public Alerter setProgressColorRes(int colorRes) {
        alert.progress.setIndeterminateTintList(
                ColorStateList.valueOf(activity.getResources().getColor(colorRes, activity.getTheme())));
        return this;
    }

    public Alert show() {
        hide();
        ThreadUtils.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(alert, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            current = new WeakReference<>(alert);
            alert.postDelayed(alert::hide, alert.duration);
        });
        return alert;
    }
}
