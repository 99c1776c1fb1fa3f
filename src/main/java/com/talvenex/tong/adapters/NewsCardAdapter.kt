/*
 * Makes a finite news list scroll as if it had no end. The reported item count is huge, and each
 * position maps back into the list by remainder, so the cards repeat in order. Each bind sets the
 * card's news and a click listener that opens the record article screen or the record video screen
 * by document id.
 */
package com.talvenex.tong.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvenex.tong.R
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ItemIndexStraitLinkChildBinding
import com.talvenex.tong.modules.main.channel2.record.RecordArticleNewsActivity
import com.talvenex.tong.modules.main.channel2.record.RecordVideoNewsActivity

/**
 * The record channel's recommend cards, endless: position n shows news n modulo the list size. A
 * card opens its news, the article screen or, with a video, the video screen.
 */
class NewsCardAdapter(private val context: Context, private val list: List<NewsBean>) :
    RecyclerView.Adapter<NewsCardAdapter.Holder>() {

    class Holder(val binding: ItemIndexStraitLinkChildBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * An empty list reports zero items, which also keeps the remainder in onBindViewHolder from
     * dividing by zero.
     */
    override fun getItemCount(): Int = if (list.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_index_strait_link_child, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // For example, with 3 news items, position 7 gives 7 % 3 = 1, so it shows the second item.
        val news = list[position % list.size]
        holder.binding.news = news
        // This applies the news now rather than on the next frame, so a recycled card does not
        // show its previous news.
        holder.binding.executePendingBindings()
        // The listener is replaced on each bind and captures the news for this position.
        holder.itemView.setOnClickListener {
            // TextUtils.isEmpty treats a null videoUrl and an empty one alike, and both open the
            // article screen.
            if (TextUtils.isEmpty(news.videoUrl)) {
                RecordArticleNewsActivity.start(context, news.getsYS_DOCUMENTID())
            } else {
                RecordVideoNewsActivity.launch(context, news.getsYS_DOCUMENTID())
            }
        }
    }
}
