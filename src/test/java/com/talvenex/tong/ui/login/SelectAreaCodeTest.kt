/*
 * Checks the area-code picker screen and its sorting helpers under Robolectric. The first test
 * opens SelectAreaCodeActivity and checks the row order, the search filter and the pick posted on
 * EventBus. The other tests call GetAreaCodeNameSort and AreaCodeComparator directly on hand-built
 * AreaCodeSortModel rows. Each test starts from freshSession().
 */
package com.talvenex.tong.ui.login

import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.MainApplication
import com.talvenex.tong.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The legacy area-code list, sorted and searched by pinyin; a pick goes back as a LocationEvent. */
@RunWith(RobolectricTestRunner::class)
class SelectAreaCodeTest {

    /**
     * Set only by onPick while this test object is registered on the default EventBus; it stays
     * null if no event arrives, and the later !! asserts then throw.
     */
    private var picked: MainApplication.LocationEvent? = null

    @Subscribe
    fun onPick(e: MainApplication.LocationEvent) { picked = e }

    @Before
    fun setUp() = freshSession()

    @Test
    fun searchByPinyinAndPickPostsTheCode() {
        // The "type" extra here is 3, and the asserted pick below carries code -3.
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectAreaCodeActivity::class.java).putExtra("type", 3)
        val page = Robolectric.buildActivity(SelectAreaCodeActivity::class.java, intent).setup().get()
        val list = page.findViewById<ListView>(R.id.area_code_list)!!
        // Reads the sortLetters of every adapter row; the list equals its sorted copy only if the
        // rows are in ascending letter order.
        val letters = (0 until list.adapter.count).map { (list.adapter.getItem(it) as AreaCodeSortModel).sortLetters }
        assertEquals(letters.sorted(), letters)

        page.findViewById<EditText>(R.id.area_code_search)!!.setText("xiang")
        assertEquals(1, list.adapter.count)
        assertEquals("+852", (list.adapter.getItem(0) as AreaCodeSortModel).countryNumber)

        // The subscriber is registered only around the click, so it sees just the pick. The
        // asserts run after unregistering, so they rely on the event having been delivered during
        // performItemClick.
        EventBus.getDefault().register(this)
        list.performItemClick(null, 0, 0)
        EventBus.getDefault().unregister(this)
        assertEquals(-3, picked!!.code)
        assertEquals("+852", picked!!.city)
        assertTrue(page.isFinishing)
    }

    @Test
    fun numberSearchIgnoresDashesAndSpaces() {
        // The stored number "+1-268 4" holds a dash and a space, and the query "+12684" has
        // neither; the match shows both are ignored when numbers are compared.
        val model = AreaCodeSortModel("美国", "+1-268 4", "meiguo")
        val found = GetAreaCodeNameSort().search("+12684", listOf(model))
        assertEquals(listOf(model), found)
        // A key starting with a digit, "1abc", is put under "#".
        assertEquals("#", GetAreaCodeNameSort().getSortLetter("1abc"))
    }

    @Test
    fun twoCodesUnderTheSameMarkCompareEqual() {
        // Both rows carry the mark "#". The comparator returns 0 in both directions, so it leaves
        // such rows unordered among themselves.
        val a = AreaCodeSortModel("甲", "+1", "1a").apply { sortLetters = "#" }
        val b = AreaCodeSortModel("乙", "+2", "2b").apply { sortLetters = "#" }
        assertEquals(0, AreaCodeComparator().compare(a, b))
        assertEquals(0, AreaCodeComparator().compare(b, a))
    }
}
