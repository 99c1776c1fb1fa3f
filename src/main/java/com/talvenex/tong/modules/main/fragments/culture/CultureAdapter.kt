package com.talvenex.tong.modules.main.fragments.culture

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvenex.tong.bean.NewsBean
import com.talvenex.tong.databinding.ItemCultureImageBinding

/**
 * Cards of the culture carousel. A list longer than three repeats endlessly, so the carousel can
 * start in the middle; the card at the current position is shown fully opaque, the others dimmed.
 */
class CultureAdapter(private val newList: List<NewsBean>) :
    RecyclerView.Adapter<CultureAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(newsBean: NewsBean)
    }

    class Holder(val binding: ItemCultureImageBinding) : RecyclerView.ViewHolder(binding.root)

    private var currentPosition = 0
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (newList.size > 3) Int.MAX_VALUE else newList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemCultureImageBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val news = newList[position % newList.size]
        holder.binding.setNews(news)
        holder.binding.executePendingBindings()
        holder.binding.root.alpha = if (position == currentPosition) 1f else 0.6f
        holder.binding.root.setOnClickListener { listener?.onItemClick(news) }
    }
}
