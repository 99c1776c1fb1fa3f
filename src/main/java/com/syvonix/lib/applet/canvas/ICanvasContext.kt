package com.syvonix.lib.applet.canvas

/**
 * The drawing context a [CanvasView] hands out; callers cast it to the concrete context they use.
 */
interface ICanvasContext
