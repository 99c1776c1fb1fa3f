/*
 * Empty response type for a favorite-state change, with no fields or methods.
 */
package com.syvonix.lib.applet.modules.favorite.resp

class AppletFavoriteStateChangeResp {
}
