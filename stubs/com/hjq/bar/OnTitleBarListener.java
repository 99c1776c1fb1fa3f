// Stand-in for com.hjq.bar.OnTitleBarListener (getActivity/TitleBar library, not on Maven Central):
// the click callbacks of the title bar's left, title and right views.
package com.hjq.bar;

public interface OnTitleBarListener {

    void onLeftClick(TitleBar titleBar);

    void onTitleClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}
