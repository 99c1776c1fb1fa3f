/*
 * Checks the rules the channel screen keeps, using the backend that TestBackend starts. A stored
 * follow row marks the first channel group as followed only for the user whose id the row carries.
 * Unfollowing still works after that row is deleted. The share sheet's copy action puts its link
 * on the clipboard. An unknown column id shows the server's error text as a toast. Each test opens
 * NewChannelActivity by capturing the intent its launch helper starts, then builds the activity
 * and idles the main looper so responses arrive before the assertions run.
 */
package com.talvenex.tong.channel

import android.content.ClipboardManager
import android.content.Context
import app.db.DaoManager
import com.talvenex.tong.TestBackend
import com.talvenex.tong.bean.LoginTokenBean
import com.talvenex.tong.bean.UserInfoBean
import com.talvenex.tong.channel.ChannelTestSupport.app
import com.talvenex.tong.channel.ChannelTestSupport.idle
import com.talvenex.tong.channel.ChannelTestSupport.show
import com.talvenex.tong.channel.ChannelTestSupport.started
import com.talvenex.tong.adapters.channel.NewsChannelAdapter
import com.talvenex.tong.db.tables.NewsChanelTable
import com.talvenex.tong.dialogs.DialogHelper
import com.talvenex.tong.modules.main.channel.ChannelFragment
import com.talvenex.tong.modules.main.channel.NewChannelActivity
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.UserSession
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvenex.tong.databinding.DialogShareBinding
import com.talvenex.tong.databinding.ItemNewsChannelV2Binding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules the channel screens rest on: follow state per user, share sheet, error answers. */
@RunWith(RobolectricTestRunner::class)
class ChannelRulesTest {

    @Before
    fun setUp() {
        // Runs before every test. start() launches the server only on its first call; every call
        // then sets HostConfig's system property to the server's url again.
        TestBackend.start()
    }

    private fun loggedIn(user: String) {
        // The same user id goes into both the session's user info and the saved login token, so
        // switching users changes both stores together.
        UserSession.saveUserInfo(UserInfoBean().apply { userId = user })
        AppDataStore.saveLoginToken(LoginTokenBean().apply { userId = user })
    }

    /** Opens the channel screen of group 101 and answers its list. */
    private fun firstGroupList(): RecyclerView {
        // The intent is captured from the opener and replayed. show then idles for about 1.5 s (15
        // steps of 100 ms) so the list request has answered.
        val activity = show(NewChannelActivity::class.java, started { NewChannelActivity.launch(app, "要闻", 101) })
        // single() fails unless the activity holds exactly one ChannelFragment. The list is the
        // first RecyclerView found depth first in that fragment's view.
        return activity.supportFragmentManager.fragments.filterIsInstance<ChannelFragment>().single()
            .requireView().firstRecycler()!!
    }

    /**
     * Header views are counted apart from data (see headerLayoutCount), so data[0] is the first
     * channel group. Its news bean's isFocus is the follow flag the screen derived.
     */
    private fun firstGroupFollowed(): Boolean = (firstGroupList().adapter as NewsChannelAdapter).data[0].newsBean.isFocus

    private fun storeFollowOfU1() {
        // The row ties user u1 to channel 101, and its uniqueKey is the user id followed by the
        // channel id: "u1" + "101".
        DaoManager.getNewsChanelTableDao().insertOrReplace(NewsChanelTable().apply {
            userId = "u1"
            channelId = 101
            uniqueKey = "u1101"
        })
    }

    @Test
    fun aFollowedChannelIsFollowedForItsUserOnly() {
        storeFollowOfU1()
        loggedIn("u1")
        // The screen is reopened after each login, so the flag is read again for the current user.
        assertTrue(firstGroupFollowed())
        loggedIn("u2")
        assertFalse(firstGroupFollowed())
    }

    @Test
    fun unfollowingAChannelWithoutAStoredRowKeepsTheScreen() {
        storeFollowOfU1()
        loggedIn("u1")
        val recycler = firstGroupList()
        val adapter = recycler.adapter as NewsChannelAdapter
        // The row is deleted after the screen has already read the channel as followed. The click
        // below therefore unfollows a channel whose stored row is gone.
        DaoManager.getNewsChanelTableDao().deleteAll()
        // The first data row sits after the header views, at adapter position headerLayoutCount.
        // Scrolling there and idling lets the recycler bind that holder before it is looked up.
        recycler.scrollToPosition(adapter.headerLayoutCount)
        idle(200)
        val row = recycler.findViewHolderForAdapterPosition(adapter.headerLayoutCount)!!.itemView
        DataBindingUtil.getBinding<ItemNewsChannelV2Binding>(row)!!.tagView.performClick()
        // The click must turn the flag off even though there is no row to delete.
        assertFalse(adapter.data[0].newsBean.isFocus)
    }

    @Test
    fun shareSheetCopiesTheLink() {
        val activity = show(NewChannelActivity::class.java, started { NewChannelActivity.launch(app, "要闻", 101) })
        val sheet = DialogHelper.newInstance("标题", "摘要", "http://news.example/1")
        // The sheet is shown on the channel activity's fragment manager, and the idle lets its
        // view exist before the binding is taken from it.
        sheet.showDefault(activity.supportFragmentManager)
        idle(200)
        DataBindingUtil.getBinding<DialogShareBinding>(sheet.requireView())!!.copyLinkText.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The first clip item must hold exactly the link that was passed to newInstance.
        assertEquals("http://news.example/1", clip.getItemAt(0).text.toString())
    }

    @Test
    fun anUnknownColumnShowsTheServersMessage() {
        // 999 is a column id the backend does not know, so the screen receives an error answer
        // instead of a list.
        show(NewChannelActivity::class.java, started { NewChannelActivity.launch(app, "无", 999) })
        // ToastUtils shows its text in a view of its own
        val toast = ShadowToast.getLatestToast()!!.view!!.findViewById<android.widget.TextView>(android.R.id.message)
        // If no message view is found, toast?.text.toString() gives the string "null", and the
        // equality check then fails.
        assertEquals("栏目不存在: 999", toast?.text.toString())
    }

}
