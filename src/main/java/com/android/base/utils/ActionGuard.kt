/*
 * Same object as ClickGuard, so both names share one timestamp.
 */
package com.android.base.utils

typealias ActionGuard = ClickGuard
