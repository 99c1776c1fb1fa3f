/*
 * Lets callers refer to JsonUtils by the name GsonUtils.
 */
package com.android.base.utils

typealias GsonUtils = JsonUtils
