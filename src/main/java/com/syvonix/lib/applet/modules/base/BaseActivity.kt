package com.syvonix.lib.applet.modules.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the applet runtime's screens.
 */
open class BaseActivity : AppCompatActivity()
