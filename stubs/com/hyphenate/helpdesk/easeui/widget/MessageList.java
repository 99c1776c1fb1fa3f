// Stand-in for com.hyphenate.helpdesk.easeui.widget.MessageList (Easemob help-desk UI kit, not on
// Maven Central): the scrolling list of a conversation's messages, one row each (avatar, sender and
// text, or the attachment's kind and path); the app's UserProfileProvider fills in avatar and name.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;

import java.util.List;

public class MessageList extends ScrollView {

    private final LinearLayout rows;

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void refresh(List<Message> messages) {
        rows.removeAllViews();
        int avatarSize = (int) (36 * getResources().getDisplayMetrics().density);
        for (Message message : messages) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            ImageView avatar = new ImageView(getContext());
            TextView name = new TextView(getContext());
            TextView content = new TextView(getContext());
            content.setText(describe(message));
            row.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
            LinearLayout texts = new LinearLayout(getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(name);
            texts.addView(content);
            row.addView(texts);
            UIProvider.UserProfileProvider provider = UIProvider.getInstance().getUserProfileProvider();
            if (provider != null) {
                provider.setNickAndAvatar(getContext(), message, avatar, name);
            }
            rows.addView(row);
        }
        post(() -> fullScroll(FOCUS_DOWN));
    }

    private static String describe(Message message) {
        switch (message.getType()) {
            case IMAGE:
                return "[image] " + message.getBody();
            case VIDEO:
                return "[video] " + message.getBody();
            case FILE:
                return "[file] " + message.getBody();
            default:
                return message.getBody();
        }
    }
}
