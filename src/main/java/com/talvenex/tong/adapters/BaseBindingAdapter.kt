package com.talvenex.tong.adapters

/** The list adapter over one data-binding item layout, under the name the service screens use. */
typealias BaseBindingAdapter<T> = RefreshListAdapter<T>
