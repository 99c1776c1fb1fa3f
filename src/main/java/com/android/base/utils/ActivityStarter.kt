/*
 * Same object as ActivityUtils, starting activities through the throttled call.
 */
package com.android.base.utils

typealias ActivityStarter = ActivityUtils
