// Stand-in for com.tapadoo.alerter.R (the Alerter library's resource class; the library is not on
// Maven Central): the one field the app reads, the appcompat attribute Alerter's R carries.
package com.tapadoo.alerter;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int selectableItemBackground = androidx.appcompat.R.attr.selectableItemBackground;
    }
}
