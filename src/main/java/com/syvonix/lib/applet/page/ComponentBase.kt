package com.syvonix.lib.applet.page

/** A native component of a page (input, text editor). */
interface ComponentBase
