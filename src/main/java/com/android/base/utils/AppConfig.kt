package com.android.base.utils

/** AppConfig2 under the name MainApplication imports. */
typealias AppConfig = AppConfig2
