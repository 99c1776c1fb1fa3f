/*
 * Shows the personal tab: a header with the current user's name, signature and avatar, menu
 * entries, and a list of mall items from PersonViewModel. Clicks from the bound layout go through
 * onViewClick, which routes to settings, web pages, dialogs or screens, and guards some entries
 * with UserSession.requireLogin. The header is rebuilt from UserSession on each resume and
 * pull-to-refresh, while the mall list arrives through mallResult. A sticky AppUpdateEvent sets
 * hasNewVersion, which toggles a cover image and is passed on to the settings screen.
 */
package com.talvenex.tong.modules.person

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.android.base.ui.fragment.BaseMvvmFragment
import com.android.base.utils.ImageLoader
import com.android.base.utils.ViewClickListener
import com.android.base.widgets.RefreshListener
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.PersonMallsBean
import com.talvenex.tong.databinding.FragmentPersonBinding
import com.talvenex.tong.dialogs.ContactDialog
import com.talvenex.tong.dialogs.LanguageDialogs
import com.talvenex.tong.modules.login.LoginActivity
import com.talvenex.tong.modules.login.SimpleWebActivity
import com.talvenex.tong.modules.person.auth.AuthTokenListActivity
import com.talvenex.tong.modules.person.setting.AboutUsActivity
import com.talvenex.tong.modules.person.setting.SettingActivity
import com.talvenex.tong.utils.AppDataStore
import com.talvenex.tong.utils.NewsNavigator
import com.talvenex.tong.utils.UserSession
import com.blankj.utilcode.util.ThreadUtils
import event.AppUpdateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonFragment : BaseMvvmFragment<PersonViewModel, FragmentPersonBinding>(),
    RefreshListener, ViewClickListener {

    private val mAdapter by lazy {
        RefreshListAdapter<PersonMallsBean>(R.layout.item_mall)
    }

    /**
     * Only the update event sets this. It stays false until one is delivered, and its current
     * value is what SettingActivity.launch receives.
     */
    private var hasNewVersion = false

    override fun createViewBinding(): FragmentPersonBinding {
        return FragmentPersonBinding.inflate(layoutInflater)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // The header container and each of its child views lead to the same place, so a tap
            // anywhere in the header behaves alike.
            R.id.clUserInfo, R.id.ivAvatar, R.id.tvName, R.id.tvSign -> {
                openUserInfo()
            }

            R.id.llSetting -> {
                SettingActivity.launch(requireContext(), hasNewVersion)
            }

            R.id.tvAuth -> {
                // The screen opens only when requireLogin returns true.
                if (UserSession.requireLogin()) {
                    AuthTokenListActivity.start(requireContext())
                }
            }

            R.id.tvLanguage -> {
                LanguageDialogs.newInstance().showDefault(childFragmentManager)
            }

            R.id.tvAboutUs -> {
                AboutUsActivity.launch(requireContext())
            }

            R.id.tvBusyness -> {
                ContactDialog.newInstance().showDefault(childFragmentManager)
            }

            R.id.tvUserAgree -> {
                SimpleWebActivity.start(requireContext(), getString(R.string.service_html))
            }

            R.id.tvPrivate -> {
                SimpleWebActivity.start(requireContext(), getString(R.string.privacy_html))
            }

            R.id.tvDestroyAccount -> {
                if (UserSession.requireLogin()) {
                    AccountCancellationActivity.start(requireContext())
                }
            }
        }
    }

    private fun openUserInfo() {
        val userInfo = UserSession.getCurrentUserInfo()
        // With no stored user, a header tap opens login instead of the profile screen.
        if (userInfo == null) {
            LoginActivity.start(requireContext())
        } else {
            PersonInfoActivity.start(requireContext())
        }
    }

    /**
     * Returns true so the base fragment's event bus option is on. onAppUpdateEvent below depends
     * on EventBus delivery.
     */
    override fun enableEvenBus(): Boolean {
        return true
    }

    /**
     * Because the event is sticky, one posted before this fragment subscribed is still delivered.
     * It runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppUpdateEvent(event: AppUpdateEvent) {
        hasNewVersion = event.hasNewVersion()
        if (event.hasNewVersion()) {
            viewBinding.coverImage.visibility = View.VISIBLE
        } else {
            viewBinding.coverImage.visibility = View.GONE
        }
    }

    /**
     * page and pageSize are ignored. A refresh reloads the header and the whole mall list, then
     * calls stopRefresh.
     */
    override fun onRefreshData(page: Int, pageSize: Int) {
        updateUserInfoView()
        viewModel.getPersonMall()
        // stopRefresh runs right after the request is issued, not when mallResult arrives, so the
        // spinner can end before the list changes.
        viewBinding.refreshView.stopRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The header shows whatever UserSession holds each time the fragment comes back to the
        // foreground.
        updateUserInfoView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's clickListener variable forwards to onViewClick, so every view bound to it
        // in XML is dispatched through the when above.
        viewBinding.clickListener = View.OnClickListener { onViewClick(it) }
        viewBinding.refreshView.setRefreshListener(this)
        viewBinding.recyclerView.adapter = mAdapter
        // Each tapped item is routed by its targetType, with its url and name passed on unchanged.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            val name = item.name
            NewsNavigator.navigate(
                requireContext(),
                item.targetType,
                item.url,
                name
            )
        }
        viewModel.mallResult.observe(viewLifecycleOwner) {
            // A null result keeps the previous list, but visibility is still recomputed from the
            // adapter's current data.
            if (it != null) {
                mAdapter.setList(it)
            }
            // INVISIBLE rather than GONE keeps the card's space in the layout when there are no
            // malls.
            viewBinding.cardContainer.visibility = if (mAdapter.data.isNullOrEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
        // The delayed block runs on the UI thread, so hideLoading and loadUserInfo can touch views
        // directly.
        viewModel.logoutResult.observe(viewLifecycleOwner) {
            // Reload the user state shortly after the result arrives
            ThreadUtils.runOnUiThreadDelayed({
                hideLoading()
                loadUserInfo()
            }, 1500L)
        }
        // Initial mall load. Later loads come from pull-to-refresh.
        viewModel.getPersonMall()
    }

    /**
     * With no stored user, this goes straight to logoutAndOpenLogin. With a user, it asks the view
     * model to log out that userId, and the outcome comes back through logoutResult.
     */
    private fun loadUserInfo() {
        val userInfo = UserSession.getCurrentUserInfo()
        if (userInfo == null) {
            logoutAndOpenLogin()
        } else {
            val userId = userInfo.userId
            viewModel.logout(userId)
        }
    }

    private fun logoutAndOpenLogin() {
        // The token is cleared before navigating, so the login screen starts with no stored token.
        AppDataStore.setToken(null)
        LoginActivity.start(requireContext())
    }

    private fun updateUserInfoView() {
        val userInfo = UserSession.getCurrentUserInfo()
        if (userInfo == null) {
            // In the signed-out state, hint texts and the default avatar overwrite whatever an
            // earlier user left in the reused views.
            viewBinding.balanceText.text = getString(R.string.person_name_hint)
            viewBinding.titleText.text = getString(R.string.person_sign_hint)
            viewBinding.avatarImage.setImageResource(R.drawable.default_avatar)
        } else {
            // TextUtils.isEmpty treats null and "" alike, so a missing name shows the nickname
            // prompt. The signature below falls back the same way.
            viewBinding.balanceText.text = if (TextUtils.isEmpty(userInfo.userName)) {
                getString(R.string.person_set_nickname_tips)
            } else {
                userInfo.userName
            }
            viewBinding.titleText.text = if (TextUtils.isEmpty(userInfo.signature)) {
                getString(R.string.person_edit_signature_tips)
            } else {
                userInfo.signature
            }
            ImageLoader.loadImage(viewBinding.avatarImage,userInfo.iconImg,R.drawable.default_avatar)
        }
    }

    companion object {
        fun newInstance(): PersonFragment = PersonFragment().apply {
            // An empty Bundle is attached so arguments is not null when the fragment is created.
            arguments = Bundle()
        }
    }
}
