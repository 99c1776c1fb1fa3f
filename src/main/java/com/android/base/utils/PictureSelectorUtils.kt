/*
 * Lets callers use MediaSelector under the name PictureSelectorUtils.
 */
package com.android.base.utils

typealias PictureSelectorUtils = MediaSelector
