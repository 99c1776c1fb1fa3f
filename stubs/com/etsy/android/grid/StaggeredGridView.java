// Stand-in for com.etsy.android.grid.StaggeredGridView (the served 1.0.5 needs the old support
// library): the app uses only ListView members on it (adapter, header/footer views, scroll
// listener, children), so it is a one-column ListView. Like the library's list base, it takes
// header and footer views inflated against another parent by giving them list layout params.
package com.etsy.android.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

public class StaggeredGridView extends ListView {

    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(withListParams(v), data, isSelectable);
    }

    @Override
    public void addFooterView(View v, Object data, boolean isSelectable) {
        super.addFooterView(withListParams(v), data, isSelectable);
    }

    private static View withListParams(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && !(lp instanceof AbsListView.LayoutParams)) {
            v.setLayoutParams(new AbsListView.LayoutParams(lp.width, lp.height));
        }
        return v;
    }
}
