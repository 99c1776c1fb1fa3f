/*
 * Connects the business header layout to typed fields: two banners, two topic lists, a notice row
 * with a marquee, and a plain view under a LinearLayout root. It accepts one NewsBean variable.
 * The constructor maps the views into eight slots, clears the root tag and calls invalidateAll.
 * setBean and setVariable store the bean, while executeBindings only clears dirtyFlags, so no view
 * is written from the bean here.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HeaderBusinessBindingImpl extends HeaderBusinessBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Seven ids fill slots 1 to 7 and the root takes slot 0, which matches the array size of 8.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put( R.id.banner, 1 );
        viewIds.put( R.id.topicRecycler1, 2 );
        viewIds.put( R.id.topicRecycler2, 3 );
        viewIds.put( R.id.view, 4 );
        viewIds.put( R.id.llNotice, 5 );
        viewIds.put( R.id.marqueeView, 6 );
        viewIds.put( R.id.banner2, 7 );
    }
    /**
     * Starts at -1 so the binding reports pending work before invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public HeaderBusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this( bindingComponent, view, ViewDataBinding.mapBindings( bindingComponent, view, 8, includes, viewIds ) );
    }
    private HeaderBusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each slot is cast to the type the superclass expects. A layout whose view at one of
        // these ids has another type fails here with ClassCastException.
        super( bindingComponent, view, 0, (Banner) objArr[1], (Banner) objArr[7], (LinearLayout) objArr[5], (MarqueeView) objArr[6], (RecyclerView) objArr[2], (RecyclerView) objArr[3], (View) objArr[4] );
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag( null );
        setRootTag( view );
        invalidateAll();
    }
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override // com.talvenex.tong.databinding.HeaderBusinessBinding
    public void setBean(@Nullable NewsBean newsBean) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.bean = newsBean;
    }
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only the bean id maps to bean. Every other id is reported as not handled.
        if (com.talvenex.tong.BR.bean != i) {
            return false;
        }
        setBean( (NewsBean) obj );
        return true;
    }
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
