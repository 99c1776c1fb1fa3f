/*
 * Renders AppAuthBean items with the item_auth_info row layout inside a CustomRefreshView list.
 */
package com.talvenex.tong.modules.person.auth

import com.android.base.widgets.CustomRefreshView
import com.talvenex.tong.R
import com.talvenex.tong.adapters.RefreshListAdapter
import com.talvenex.tong.bean.AppAuthBean

class AuthTokenAdapter(view: CustomRefreshView) :
    RefreshListAdapter<AppAuthBean>(view, R.layout.item_auth_info, false) {
    init {
        // Registers the cancel icon so its taps reach the child click listener set by the list
        // screen.
        addChildClickViewIds(R.id.icCancelAuth)
    }
}
