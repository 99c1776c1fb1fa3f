// Stand-in for com.hyphenate.helpdesk.easeui.util.UserUtil (Easemob help-desk UI kit, not on Maven
// Central): shows an agent message's sender. Agent details come from the server, which is absent,
// so the row shows the sender id and the default avatar the app set on the view.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public final class UserUtil {

    private UserUtil() {}

    public static void setAgentNickAndAvatar(Context context, Message message, ImageView avatarView, TextView nameView) {
        if (nameView != null) {
            nameView.setText(message.from());
        }
    }
}
