/*
 * Drives the home screen's news flash dialog, the voice sample and the voice picker under
 * Robolectric, and checks each step through the stored flash list, the dialog adapters and play
 * status events. An Events subscriber is registered on the default EventBus before each test and
 * unregistered after it, so the PlayStatusEvents posted while a test runs land in its seen list.
 * The first test must keep its order: the flash list is cleared and reloaded into AppDataStore
 * before the home screen opens, and a flash is tapped before the picker is used. The picker then
 * reads from that tapped flash. The second test covers an empty store.
 */
package com.talvenex.tong.homenews

import androidx.databinding.DataBindingUtil
import com.talvenex.tong.AcctTestKit
import com.talvenex.tong.homenews.HomeNewsKit.waitUntil
import com.talvenex.tong.databinding.HomeFragmentBinding
import com.talvenex.tong.dialogs.NewsFlashDialog
import com.talvenex.tong.dialogs.VoiceSelectDialog
import com.talvenex.tong.homenews.HomeNewsKit.find
import com.talvenex.tong.homenews.HomeNewsKit.start
import com.talvenex.tong.modules.home.HomeFragment
import com.talvenex.tong.modules.home.HomeViewModel
import com.talvenex.tong.modules.main.MainActivity
import com.talvenex.tong.utils.AppDataStore
import com.chad.library.adapter.base.BaseQuickAdapter
import event.PlayStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news flash dialog, its read-aloud (engine stand-in) and the voice picker. */
@RunWith(RobolectricTestRunner::class)
class NewsFlashTest {

    /**
     * Collects play status events in arrival order. The test clears seen just before the step it
     * checks, so earlier events cannot match its status filters.
     */
    class Events {
        val seen = mutableListOf<PlayStatusEvent>()

        @Subscribe
        fun on(event: PlayStatusEvent) {
            seen.add(event)
        }
    }

    /**
     * JUnit builds a new test object for each test method, so seen starts empty in every test.
     */
    private val events = Events()

    @Before
    fun setUp() {
        AcctTestKit.freshSession()
        EventBus.getDefault().register(events)
    }

    @After
    fun tearDown() {
        // The default bus is shared by the whole process, so a subscriber left registered would
        // keep collecting events from later tests.
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun flashesAreStoredListedAndReadFromTheChosenItemInTheChosenVoice() {
        // Clearing the stored flashes first makes the wait below depend on this reload rather than
        // on a list left over from an earlier test.
        AppDataStore.saveNewsFlash(null)
        HomeViewModel(org.robolectric.RuntimeEnvironment.getApplication()).loadNewsFlash()
        // The reload finishes later, so the test polls until the store holds the eight flashes it
        // expects.
        waitUntil { AppDataStore.getNewsFlashList()?.size == 8 }

        val main = start(MainActivity::class.java)
        val home = main.find<HomeFragment>()
        val binding = DataBindingUtil.findBinding<HomeFragmentBinding>(home.requireView())!!
        // The scan icon opens the flash dialog as a child of the home fragment. settle lets that
        // fragment transaction run before the lookup on the next lines.
        binding.scanIcon.performClick()
        AcctTestKit.settle()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<NewsFlashDialog>().single()
        val flashes = AcctTestKit.dialogBinding<com.talvenex.tong.databinding.NewsFlashDialogBinding>(dialog).recycler.adapter as BaseQuickAdapter<*, *>
        assertEquals(8, flashes.data.size)
        // a voice sample while no flash is being read: its row's playing mark goes when it ends
        com.talvenex.tong.utils.TtsHelper::class.java.getDeclaredField("newsList").apply { isAccessible = true }.set(com.talvenex.tong.utils.TtsHelper.getInstance(), null)
        val sample = VoiceSelectDialog.newInstance()
        sample.showNow(main.supportFragmentManager, "sample")
        val rows = AcctTestKit.dialogBinding<com.talvenex.tong.databinding.DialogTtsVoiceBinding>(sample).voiceRecycler.adapter as BaseQuickAdapter<*, *>
        // The child click is driven with a bare View that carries only the ivPlay id, the same way
        // tvUse is passed to the picker later. Position 0 samples the first voice.
        rows.getOnItemChildClickListener()!!.onItemChildClick(rows, android.view.View(main).apply { id = com.talvenex.tong.R.id.ivPlay }, 0)
        waitUntil { rows.data.none { (it as com.talvenex.tong.bean.TtsVoiceBean).isTestPlay } }
        sample.dismissNow()
        // tapping the third flash closes the dialog and hands the list to the reader from there
        flashes.getOnItemClickListener()!!.onItemClick(flashes, binding.scanIcon, 2)
        AcctTestKit.settle()
        assertTrue(home.childFragmentManager.fragments.none { it is NewsFlashDialog })

        // the voice picker lists the built-in voices; using one stores it as the only default and
        // reads the chosen flash again in it
        val picker = VoiceSelectDialog.newInstance()
        picker.showNow(main.supportFragmentManager, "voice")
        val voices = AcctTestKit.dialogBinding<com.talvenex.tong.databinding.DialogTtsVoiceBinding>(picker).voiceRecycler.adapter as BaseQuickAdapter<*, *>
        assertEquals(14, voices.data.size)
        val use = android.view.View(main).apply { id = com.talvenex.tong.R.id.tvUse }
        // Cleared just before the use click, so the first status 1 event found below comes from
        // this read and not from the sample or the flash tap.
        events.seen.clear()
        voices.getOnItemChildClickListener()!!.onItemChildClick(voices, use, 1)
        AcctTestKit.settle()
        assertEquals(listOf("xiaogang"), AppDataStore.getVoices()!!.filter { it.isDefault }.map { it.voice })
        waitUntil { events.seen.any { it.status == 1 } }
        // The read starts at index 2, the flash tapped earlier, over a list of 8. This shows the
        // picker reads again from the list handed over at that tap.
        assertEquals(2, events.seen.first { it.status == 1 }.index)
        assertEquals(8, events.seen.first { it.status == 1 }.size)
    }

    @Test
    fun withNoStoredFlashesTheDialogClosesAtOnce() { // empty list
        AppDataStore.saveNewsFlash(null)
        val main = start(MainActivity::class.java)
        // The dialog is shown straight on the activity while the store is empty. The assertion
        // after settle checks that the dialog has already removed itself.
        NewsFlashDialog.newInstance().showNow(main.supportFragmentManager, "flash")
        AcctTestKit.settle()
        assertTrue(main.supportFragmentManager.fragments.none { it is NewsFlashDialog })
    }
}
