/*
 * Binds the tong_fragment_chat layout to typed fields: a RelativeLayout root holding a chat input
 * menu, a message list, a title bar and two texts. inflate builds the tree and hands it to bind.
 * bind looks up each required child in a fixed order and builds the object only when all five are
 * found.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenex.tong.R;
import com.hyphenate.helpdesk.easeui.widget.EaseChatInputMenu;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.hyphenate.helpdesk.easeui.widget.TitleBar;

public final class TongFragmentChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EaseChatInputMenu inputMenu;
    @NonNull
    public final MessageList messageList;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView waitCountText;
    @NonNull
    public final TextView usernameText;
    /**
     * The constructor is private, so instances come only from bind, which passes the root and all
     * five children after checking that each is present.
     */
    private TongFragmentChatBinding(@NonNull RelativeLayout relativeLayout,
                                    @NonNull EaseChatInputMenu easeChatInputMenu,
                                    @NonNull MessageList messageList2,
                                    @NonNull TitleBar titleBar2,
                                    @NonNull TextView textView,
                                    @NonNull TextView textView2
                                   ) {
        this.rootLayout = relativeLayout;
        this.inputMenu = easeChatInputMenu;
        this.messageList = messageList2;
        this.titleBar = titleBar2;
        this.waitCountText = textView;
        this.usernameText = textView2;
    }
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
    @NonNull
    public static TongFragmentChatBinding bind(@NonNull View view) {
        // i always holds the id currently being searched, so the exception after the chain names
        // the first missing one.
        int i = R.id.input_menu;
        EaseChatInputMenu easeChatInputMenu = (EaseChatInputMenu) ViewBindings.findChildViewById( view, R.id.input_menu );
        if (easeChatInputMenu != null) {
            i = R.id.message_list;
            MessageList messageList2 = (MessageList) ViewBindings.findChildViewById( view, R.id.message_list );
            if (messageList2 != null) {
                i = R.id.title_bar;
                TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById( view, R.id.title_bar );
                if (titleBar2 != null) {
                    i = R.id.tv_tip_waitcount;
                    TextView textView = (TextView) ViewBindings.findChildViewById( view, R.id.tv_tip_waitcount );
                    if (textView != null) {
                        i = R.id.tv_username;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById( view, R.id.tv_username );
                        if (textView2 != null) {
                            // The root is cast to RelativeLayout, so any other root type fails
                            // with ClassCastException rather than the missing-view error.
                            return new TongFragmentChatBinding( (RelativeLayout) view, easeChatInputMenu, messageList2, titleBar2, textView, textView2 );
                        }
                    }
                }
            }
        }
        // Example: if input_menu and message_list are found but title_bar is not, i is
        // R.id.title_bar and its resource name ends the message.
        throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( i ) ) );
    }

    @NonNull
    public static TongFragmentChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate( layoutInflater, null, false );
    }

    @NonNull
    public static TongFragmentChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so viewGroup only lends layout params. With z true the root is added
        // on the next line, and a null viewGroup then throws NullPointerException.
        View inflate = layoutInflater.inflate( R.layout.tong_fragment_chat, viewGroup, false );
        if (z) {
            viewGroup.addView( inflate );
        }
        return bind( inflate );
    }
}
