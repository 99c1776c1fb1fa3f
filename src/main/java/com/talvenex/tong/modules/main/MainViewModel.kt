package com.talvenex.tong.modules.main

import android.app.Application
import com.android.base.ui.BaseViewModel

/**
 * View-model of MainActivityV2; the shell itself loads nothing.
 */
class MainViewModel(application: Application) : BaseViewModel(application)
