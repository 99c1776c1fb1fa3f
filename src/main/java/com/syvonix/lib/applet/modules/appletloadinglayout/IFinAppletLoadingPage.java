package com.syvonix.lib.applet.modules.appletloadinglayout;

import android.view.View;

/**
 * The page shown while an applet loads: a loading layout and a failure layout.
 */
public interface IFinAppletLoadingPage {

    View getLoadingLayout();

    View getFailureLayout();

    void addOnAttachStateChangeListener(View.OnAttachStateChangeListener listener);
}
