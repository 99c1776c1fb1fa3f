// Stand-in for com.github.ksoichiro.android.observablescrollview.ObservableListView (the served
// 1.6.0 needs the old support library): the app only declares a field of this type, so it is a
// ListView.
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ObservableListView extends ListView {

    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
