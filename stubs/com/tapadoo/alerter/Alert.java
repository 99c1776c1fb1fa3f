// Stand-in for com.tapadoo.alerter.Alert (Alerter library, not on Maven Central): the banner view
// Alerter puts over the top of the activity window: title, text and an optional progress bar on a
// coloured background; it removes itself after its duration or when tapped.
package com.tapadoo.alerter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Alert extends FrameLayout {

    final TextView title;
    final TextView text;
    final ProgressBar progress;
    long duration = 3000L;

    public Alert(Context context) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        body.setPadding(padding, padding * 2, padding, padding);
        title = new TextView(context);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xFFFFFFFF);
        title.setVisibility(GONE);
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setVisibility(GONE);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        body.addView(title);
        body.addView(text);
        body.addView(progress);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> hide());
    }

    void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
