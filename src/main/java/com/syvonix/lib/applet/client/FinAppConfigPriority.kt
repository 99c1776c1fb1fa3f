package com.syvonix.lib.applet.client

/** Which setting decides where the host's configuration and the applet's own file differ. */
enum class FinAppConfigPriority {
    GLOBAL,
    APPLET_FILE
}
