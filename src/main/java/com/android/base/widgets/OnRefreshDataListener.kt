/*
 * Lets callers use RefreshListener under the name OnRefreshDataListener.
 */
package com.android.base.widgets

typealias OnRefreshDataListener = RefreshListener
