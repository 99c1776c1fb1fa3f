/*
 * Lets callers use SpacingItemDecoration under the name SpaceDecoration.
 */
package com.android.base.widgets.decoration

typealias SpaceDecoration = SpacingItemDecoration
