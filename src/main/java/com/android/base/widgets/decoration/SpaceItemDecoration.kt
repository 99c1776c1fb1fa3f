/*
 * Lets callers use SpacingItemDecoration under the name SpaceItemDecoration.
 */
package com.android.base.widgets.decoration

typealias SpaceItemDecoration = SpacingItemDecoration
