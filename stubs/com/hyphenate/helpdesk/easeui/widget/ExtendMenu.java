// Stand-in for com.hyphenate.helpdesk.easeui.widget.ExtendMenu (Easemob help-desk UI kit, not on
// Maven Central): the row of extra input items (picture, camera, ...) under the chat input.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExtendMenu extends LinearLayout {

    public ExtendMenu(Context context) {
        this(context, null);
    }

    public ExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds an item labelled nameRes with icon drawableRes; its view gets id resId, clicks report itemId. */
    public void registerMenuItem(int nameRes, int drawableRes, int itemId, int resId,
                                 EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setId(resId);
        item.setGravity(Gravity.CENTER);
        item.setText(nameRes);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onExtendMenuItemClick(itemId, v);
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onExtendMenuItemClick(int itemId, View view);
    }
}
