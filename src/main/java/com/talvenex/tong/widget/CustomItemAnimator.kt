package com.talvenex.tong.widget

import androidx.recyclerview.widget.DefaultItemAnimator

/** The item animator of the channel cards' inner lists: the RecyclerView's default one. */
typealias CustomItemAnimator = DefaultItemAnimator
