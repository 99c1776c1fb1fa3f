// Stand-in for com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener (QuickSideBar, not on
// Maven Central): the letter under the finger (its index and the touch y) and whether it is down.
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {

    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
