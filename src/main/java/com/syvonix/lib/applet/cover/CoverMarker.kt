package com.syvonix.lib.applet.cover

/**
 * Marker interface with no members; it carries only type information.
 */
interface CoverMarker
