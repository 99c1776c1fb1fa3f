/*
 * Lets callers use BannerViewHolder, with its nullable data binding, as BindingHolder.
 */
package com.android.base.ui.adapter

typealias BindingHolder<BD> = BannerViewHolder<BD>
