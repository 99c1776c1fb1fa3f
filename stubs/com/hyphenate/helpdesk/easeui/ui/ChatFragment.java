// Stand-in for com.hyphenate.helpdesk.easeui.ui.ChatFragment (Easemob help-desk UI kit, not on Maven
// Central): the help-desk chat screen. What the user sends (text, image, video, file) is added to the
// local conversation of the service number passed as argument "im_service_num" and shown in the
// message list; with no help-desk server nothing is delivered and no agent reply arrives.
// Subclasses may replace the layout (onCreateView), the extend menu items and the permission
// callbacks (EasyPermissions).
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.EaseChatInputMenu;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.hyphenate.helpdesk.easeui.widget.TitleBar;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChatFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_CODE_SELECT_FILE = 12;

    protected TitleBar titleBar;
    protected EaseChatInputMenu inputMenu;
    protected MessageList messageList;
    protected EaseChatFragmentListener chatFragmentListener;
    protected String toChatUsername;

    /** Extend menu items, parallel arrays: label string id, icon drawable id, item id, view id. */
    protected int[] itemStrings = {};
    protected int[] itemdrawables = {};
    protected int[] itemIds = {};
    protected int[] itemResIds = {};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new TitleBar(inflater.getContext()));
        root.addView(new MessageList(inflater.getContext()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(new EaseChatInputMenu(inflater.getContext()));
        return root;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        toChatUsername = args == null ? "" : args.getString("im_service_num", "");
        initView();
    }

    /** Finds the title bar, message list and input menu in the view, registers the menu items and shows the conversation. */
    protected void initView() {
        View root = getView();
        titleBar = find(root, TitleBar.class);
        messageList = find(root, MessageList.class);
        inputMenu = find(root, EaseChatInputMenu.class);
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(content -> send(Message.Type.TXT, content));
        refresh();
    }

    protected void registerExtendMenuItem() {
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], itemResIds[i],
                    (itemId, view) -> {
                        if (chatFragmentListener != null) {
                            chatFragmentListener.onExtendMenuItemClick(itemId, view);
                        }
                    });
        }
    }

    protected void sendImageMessage(String imagePath) {
        send(Message.Type.IMAGE, imagePath);
    }

    protected void sendVideoMessage(Uri videoUri, int videoLength) {
        send(Message.Type.VIDEO, videoUri + " (" + videoLength + " ms)");
    }

    /** Lets the user pick a file; the result is sent as a file message. */
    protected void selectFileFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            send(Message.Type.FILE, data.getData().toString());
        }
    }

    private void send(Message.Type type, String body) {
        ChatClient.getInstance().chatManager().getConversation(toChatUsername)
                .addMessage(Message.createSendMessage(type, toChatUsername, body));
        refresh();
    }

    private void refresh() {
        if (messageList != null) {
            messageList.refresh(ChatClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages());
        }
    }

    protected boolean hasPermission(String... perms) {
        return EasyPermissions.hasPermissions(requireContext(), perms);
    }

    protected void requestPermissions(int requestCode, String rationale, String... perms) {
        EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public interface EaseChatFragmentListener {
        /** True when the host handled the click. */
        boolean onExtendMenuItemClick(int itemId, View view);
    }
}
