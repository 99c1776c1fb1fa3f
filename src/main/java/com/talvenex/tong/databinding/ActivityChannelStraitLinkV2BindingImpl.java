/*
 * Ties an inflated layout of seven mapped views to typed fields, with a header binding included
 * inside the linear layout. The constructor maps the views, passes the header and the id-mapped
 * views to the parent class, clears the mapping tags and queues a first pass through
 * invalidateAll. No variables are bound here. dirtyFlags only records that a rebind is pending,
 * and executeBindings clears it and runs the header's own pending bindings. A whole-object change
 * reported by the header arrives through onFieldChange as local field 0.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.BR;
import com.talvenex.tong.R;
import com.hjq.bar.TitleBar;

public class ActivityChannelStraitLinkV2BindingImpl extends ActivityChannelStraitLinkV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[] {"layout_header_link"}, new int[] {2}, new int[] {R.layout.layout_header_link});
        // Views found by id fill slots 3 to 6. Slot 0 is the root, slot 1 the linear layout and
        // slot 2 the included header, which makes the seven slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshView, 3);
        sViewsWithIds.put(R.id.nestScrollView, 4);
        sViewsWithIds.put(R.id.newsRecycler, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final LinearLayout linearLayout;

    /**
     * Starts as -1, with every bit set, so hasPendingBindings is true from the start. Bit 0x1
     * marks a header change and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;

    public ActivityChannelStraitLinkV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityChannelStraitLinkV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves local field id 0 for the header that
        // onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (HeaderLinkBinding) bindings[2]
            , (NestedScrollView) bindings[4]
            , (RecyclerView) bindings[5]
            , (CustomRefreshView) bindings[3]
            , (TitleBar) bindings[6]
            );
        // Registers the included header as contained in this binding, so its bindings are run from
        // here through executeBindingsOn.
        setContainedBinding(channelHeader);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        linearLayout = (LinearLayout) bindings[1];
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        channelHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (channelHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        channelHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderLinkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderLinkBinding Header, int fieldId) {
        // Only BR._all on the header is recorded. Any other field id returns false and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the header runs, so a change reported during
            // the pass sets a new bit rather than being wiped.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(channelHeader);
    }
    /* flag mapping
        flag 0 (0x1L): Header
        flag 1 (0x2L): null
    flag mapping end*/
}
