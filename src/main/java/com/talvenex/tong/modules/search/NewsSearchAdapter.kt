/*
 * Multi-layout adapter for news search results, tied to a refresh view: item type 2 uses the image
 * row, 1 the video row and 3 the text row.
 */
package com.talvenex.tong.modules.search

import com.android.base.widgets.CustomRefreshView
import com.talvenex.tong.R
import com.talvenex.tong.adapters.BindingItemAdapter
import com.talvenex.tong.bean.NewsSearchBean

class NewsSearchAdapter(view: CustomRefreshView) : BindingItemAdapter<NewsSearchBean>(view,true) {
    init {
        addItemType(2, R.layout.item_new_image)
        addItemType(1, R.layout.item_new_video)
        addItemType(3, R.layout.item_new_text)
    }
}
