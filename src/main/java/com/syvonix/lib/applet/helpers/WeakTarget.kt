package com.syvonix.lib.applet.helpers

import java.lang.ref.WeakReference

/**
 * doAsync 任务的接收者，持有调用方的弱引用
 */
public class WeakTarget<T>(val weakRef: WeakReference<T>)
