/*
 * Builds its layout in code: a video player above a title and an abstract, in one vertical column.
 * The news is fetched through ChannelRecordViewModel.loadNews with the id from the intent. When
 * newsDetailLiveData delivers it, the observer fills both texts and sets up the player with the
 * video url and topic. Pausing releases all Jzvd players, and the back press goes to the player
 * first.
 */
package com.talvenex.tong.modules.main.channel2.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.android.base.ui.activity.BaseActivity
import com.android.base.utils.ActivityUtils

/**
 * One record news that carries a video: the player, its title and its abstract.
 */
class RecordVideoNewsActivity : BaseActivity() {

    private lateinit var player: JzvdStd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = JzvdStd(this)
        val title = TextView(this)
        val summary = TextView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The player takes the full width and a 16:9 height; with integer math a 1080-pixel
            // width gives 1080 * 9 / 16 = 607.
            addView(player, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels * 9 / 16))
            addView(title)
            addView(summary)
        })
        val viewModel = ViewModelProvider(this)[ChannelRecordViewModel::class.java]
        viewModel.newsDetailLiveData.observe(this) {
            title.text = it.getsYS_TOPIC()
            summary.text = it.a_abstract
            player.setUp(it.videoUrl, it.getsYS_TOPIC())
        }
        // Without a newsId nothing is requested and the screen stays empty.
        intent.getStringExtra("newsId")?.let { viewModel.loadNews(it) }
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player used the back press itself, for example to
        // leave full screen; the activity then stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, newsId: String?) {
            ActivityUtils.startActivity(context, Intent(context, RecordVideoNewsActivity::class.java).putExtra("newsId", newsId))
        }
    }
}
