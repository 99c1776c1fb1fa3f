/*
 * Hosts TongChatFragment in a bare AppCompatActivity with the help-desk service number as its
 * im_service_num argument. It checks that the extend menu offers picture, camera and video items,
 * then puts a message into that conversation and shows that HelpDeskManager.logout2 empties it.
 */
package com.talvenex.tong.modules.person.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.chat.ChatClient
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.R
import com.talvenex.tong.utils.HelpDeskManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The help-desk chat on the help-desk SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class HelpDeskChatTest {

    @Before
    fun setUp() = freshSession()

    @Test
    fun menuHasPictureCameraVideoAndLogoutClearsTheConversation() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        // The service number goes in through arguments, which are set before the transaction adds
        // the fragment.
        val chat = TongChatFragment().apply { arguments = Bundle().apply { putString("im_service_num", HelpDeskManager.HX_IM_SERVER_ID) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, chat).commitNow()
        com.talvenex.tong.AcctTestKit.settle()

        assertEquals(host.getString(R.string.attach_picture), (chat.requireView().findViewById<View>(R.id.extend_item_picture) as TextView).text.toString())
        // Camera and video are only checked for presence: the !! fails if findViewById returns
        // null.
        chat.requireView().findViewById<View>(R.id.extend_item_camera)!!
        chat.requireView().findViewById<View>(R.id.extend_item_video)!!

        // A sent TXT message is added directly to the conversation, so logout2 has exactly one
        // message to remove and the count afterwards must be 0.
        ChatClient.getInstance().chatManager().getConversation(HelpDeskManager.HX_IM_SERVER_ID)
            .addMessage(com.hyphenate.chat.Message.createSendMessage(com.hyphenate.chat.Message.Type.TXT, HelpDeskManager.HX_IM_SERVER_ID, "你好"))
        HelpDeskManager.logout2()
        assertEquals(0, ChatClient.getInstance().chatManager().getConversation(HelpDeskManager.HX_IM_SERVER_ID).allMessages.size)
    }
}
