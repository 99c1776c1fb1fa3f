package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Shows one keyword string. The root and the text view are both held in this class.
 */
public class TextItemBinding extends SearchKeyBinding {

    @b.o0_2
    private static final ViewDataBinding.i_2 sIncludes = null;
    @b.o0_2
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @b.m0_2
    private final android.widget.LinearLayout mRoot;
    @b.m0_2
    private final TextView mTextView;

    private long mDirtyFlags = -1L;

    public TextItemBinding(@b.o0_2 androidx.databinding.l_2 bindingComponent, @b.m0_2 View root) {
        // The layout has 2 view slots: root 0 and text 1.
        this(bindingComponent, root, ViewDataBinding.C0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (0)
                );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTextView = (TextView) bindings[1];
        this.mTextView.setTag(null);
        d1(root);
        z0();
    }

    @Override
    public void setKeyword(@b.o0_2 java.lang.String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.R0();
    }

    @Override
    protected void m() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read before the flag check. A null keyword is passed straight to the text setter.
        java.lang.String keyword = mKeyword;

        // 0x3 means the keyword changed or invalidate-all. There is nothing to derive, so the text
        // is set directly.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.f0_2.A(this.mTextView, keyword);
        }
    }

    @Override
    public boolean w1(int variableId, @b.o0_2 Object variable) {
        boolean variableSet;
        // 4: keyword
        if (4 == variableId) {
            // A value that is not a String throws ClassCastException. Null passes the cast.
            setKeyword((String) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean x0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void z0() {
        synchronized(this) {
            // Replaces any pending bits with invalidate-all only, which still meets the 0x3 mask
            // in m().
            mDirtyFlags = 0x2L;
        }
        R0();
    }

    @Override
    protected boolean E0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
