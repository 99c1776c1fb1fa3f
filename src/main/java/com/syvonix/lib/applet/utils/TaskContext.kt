package com.syvonix.lib.applet.utils

/** The context a background task (e.g. canvas/paint/SaveCroppedBitmapTask) is run with. */
class TaskContext
