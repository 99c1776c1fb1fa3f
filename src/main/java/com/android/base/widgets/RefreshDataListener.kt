/*
 * Lets callers use RefreshListener under the name RefreshDataListener.
 */
package com.android.base.widgets

typealias RefreshDataListener = RefreshListener
