// Stand-in for com.hyphenate.helpdesk.easeui.UIProvider (Easemob help-desk UI kit, not on Maven
// Central): holds the app's provider that fills in avatar and nickname of each chat message row.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public final class UIProvider {

    private static final UIProvider INSTANCE = new UIProvider();

    private Context appContext;
    private UserProfileProvider userProfileProvider;

    private UIProvider() {}

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setUserProfileProvider(UserProfileProvider provider) {
        userProfileProvider = provider;
    }

    public UserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }
}
