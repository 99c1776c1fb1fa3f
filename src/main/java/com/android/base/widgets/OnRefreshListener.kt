/*
 * Lets callers use RefreshListener under the name OnRefreshListener.
 */
package com.android.base.widgets

typealias OnRefreshListener = RefreshListener
