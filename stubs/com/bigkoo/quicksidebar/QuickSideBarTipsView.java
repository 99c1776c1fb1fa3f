// Stand-in for com.bigkoo.quicksidebar.QuickSideBarTipsView (QuickSideBar, not on Maven Central): a
// bubble that shows the touched letter level with the finger.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QuickSideBarTipsView extends RelativeLayout {

    private final TextView tips;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    /**
     * Attributes are not read in this stub, which always shows a 48dp white-on-gray square, while
     * the library styles the bubble from the XML attributes.
     */
    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tips = new TextView(context);
        tips.setGravity(Gravity.CENTER);
        tips.setTextColor(Color.WHITE);
        tips.setBackgroundColor(Color.GRAY);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(tips, new LayoutParams(size, size));
    }

    public void setText(String text, int position, float y) {
        tips.setText(text);
        tips.setTranslationY(y - tips.getHeight() / 2f);
    }
}
