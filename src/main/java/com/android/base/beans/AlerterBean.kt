package com.android.base.beans

/**
 * Title and text of a top alert.
 */
class AlerterBean(val title: String, val text: String)
