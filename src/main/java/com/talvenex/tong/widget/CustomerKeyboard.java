/*
 * Builds a vertical LinearLayout of four horizontal rows of TextView keys in code, with no layout
 * resource. Each key's click goes to one KeyboardListener, which can be set or replaced at any
 * time.
 */
package com.talvenex.tong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A digit keyboard: rows 1-3, 4-6, 7-9 and a last row with 0 and delete.
 */
public class CustomerKeyboard extends LinearLayout {

    public interface KeyboardListener {
        /** A digit key, "0" to "9". */
        void click(String number);

        /** The delete key. */
        void delete();
    }

    private KeyboardListener listener;

    public CustomerKeyboard(Context context) {
        this(context, null);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The empty first key of the last row is a spacer. It keeps 0 in the middle column and
        // never gets a click listener.
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "⌫"}};
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (final String key : row) {
                TextView button = new TextView(context);
                button.setText(key);
                button.setTextSize(22);
                button.setGravity(Gravity.CENTER);
                // Vertical padding is 14 dp turned into pixels, for example 42 px at density 3.
                int pad = (int) (14 * getResources().getDisplayMetrics().density);
                button.setPadding(0, pad, 0, pad);
                if (!key.isEmpty()) {
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks made before a listener is set are dropped.
                            if (listener == null) {
                                return;
                            }
                            // The delete symbol maps to delete(); every other key passes its own
                            // label as the digit.
                            if ("⌫".equals(key)) {
                                listener.delete();
                            } else {
                                listener.click(key);
                            }
                        }
                    });
                }
                // Width 0 with weight 1 gives the three keys of each row equal widths.
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnCustomerKeyboardClickListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
