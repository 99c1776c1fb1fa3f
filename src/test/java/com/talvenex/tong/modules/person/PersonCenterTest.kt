/*
 * Drives the personal-center tab through Robolectric, starting each test from freshSession. The
 * tab is mounted either in a bare AppCompatActivity or in the full MainActivityV2 shell; the test
 * clicks views, then checks the text shown or the Intent the host was asked to start. Signed in,
 * the header names the user and the settings row starts SettingActivity. Signed out, tapping the
 * header starts LoginActivity. The language test goes through the language dialog twice and reads
 * the shell's home label and the tab's cancel-account row after each switch.
 */
package com.talvenex.tong.modules.person

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talvenex.tong.AcctTestKit.freshSession
import com.talvenex.tong.AcctTestKit.nextStarted
import com.talvenex.tong.R
import com.talvenex.tong.loginAs
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.modules.person.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The personal center (MainActivityV2's "My" tab). */
@RunWith(RobolectricTestRunner::class)
class PersonCenterTest {

    @Before
    fun setUp() = freshSession()

    /**
     * Mounts a new PersonCenterFragment into the content frame of a plain AppCompatActivity and
     * returns both. commitNow makes the fragment's view exist on return, and the settle calls let
     * posted work run before the caller reads views or clicks.
     */
    private fun showTab(): Pair<AppCompatActivity, PersonCenterFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { com.talvenex.tong.AcctTestKit.settle() }
        val tab = PersonCenterFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        com.talvenex.tong.AcctTestKit.settle()
        return host to tab
    }

    @Test
    fun headerShowsTheSignedInUserAndSettingsOpen() {
        // loginAs runs before the tab is created, so the header is built against a signed-in
        // session whose name is expected to be "demo".
        loginAs()
        val (host, tab) = showTab()
        // The binding is needed for titleText, which is read through it rather than by id; the !!
        // fails at once if the view was not inflated through data binding.
        val b = androidx.databinding.DataBindingUtil.getBinding<com.talvenex.tong.databinding.FragmentPersonBinding>(tab.requireView())!!
        assertEquals("demo", tab.requireView().findViewById<android.widget.TextView>(R.id.tvName)!!.text.toString())
        assertEquals(host.getString(R.string.person_account_zhuxiao), tab.requireView().findViewById<android.widget.TextView>(R.id.tvDestroyAccount)!!.text.toString())
        assertEquals("你好", b.titleText.text.toString())

        tab.requireView().findViewById<View>(R.id.llSetting)!!.performClick()
        val intent = nextStarted(host)
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        // No update is reported during this test, so the extra must be false; passing true as the
        // default makes a missing extra fail the check.
        assertFalse(intent.getBooleanExtra("hasNewVersion", true))
    }

    @Test
    fun signedOutTheHeaderOpensLogin() {
        val (host, tab) = showTab()
        val b = androidx.databinding.DataBindingUtil.getBinding<com.talvenex.tong.databinding.FragmentPersonBinding>(tab.requireView())!!
        // With no loginAs, the balance text holds the person_name_hint string instead of account
        // data.
        assertEquals(host.getString(R.string.person_name_hint), b.balanceText.text.toString())
        tab.requireView().findViewById<View>(R.id.clUserInfo)!!.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(host).component!!.className)
    }

    @Test
    fun languageSwitchFromThePersonTabChangesTheShellAndTabWords() { // language
        // The full shell is built instead of using showTab because the switch must change the
        // shell's own tab label as well as the tab's text.
        val main = Robolectric.buildActivity(com.talvenex.tong.modules.main.MainActivityV2::class.java).setup()
        // Settles, taps the My tab so a PersonFragment is attached, then returns the home tab
        // label and the cancel-account text, in that order.
        fun words(): List<String> {
            com.talvenex.tong.AcctTestKit.settle()
            val shell = main.get()
            shell.viewBinding.tvMy.performClick()
            com.talvenex.tong.AcctTestKit.settle()
            // The fragment is looked up again on every call instead of being kept, so the words
            // always come from whatever instance is attached after a switch.
            val tab = shell.supportFragmentManager.fragments.filterIsInstance<PersonFragment>().first().requireView()
            return listOf(shell.viewBinding.tvHome.text.toString(), tab.findViewById<android.widget.TextView>(R.id.tvDestroyAccount)!!.text.toString())
        }
        // Taps the tab's language row, finds the LanguageDialogs among the PersonFragment's child
        // fragments, and clicks whichever option the choice lambda takes from the dialog's
        // binding.
        fun pick(choice: (com.talvenex.tong.databinding.DialogLanguageBinding) -> View) {
            main.get().supportFragmentManager.fragments.filterIsInstance<PersonFragment>().first().requireView().findViewById<View>(R.id.tvLanguage)!!.performClick()
            com.talvenex.tong.AcctTestKit.settle()
            val dialog = main.get().supportFragmentManager.fragments.filterIsInstance<PersonFragment>().first().childFragmentManager.fragments.first { it is com.talvenex.tong.dialogs.LanguageDialogs }
            choice(androidx.databinding.DataBindingUtil.getBinding(dialog.requireView())!!).performClick()
        }
        // Starts from English. The second option gives the Chinese words and the third returns to
        // English, so the test ends in the language it began with.
        assertEquals(listOf("Home", "Cancel account"), words())
        pick { it.secondText }
        assertEquals(listOf("首頁", "註銷帳號"), words())
        pick { it.thirdText }
        assertEquals(listOf("Home", "Cancel account"), words())
    }
}
