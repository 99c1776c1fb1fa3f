/*
 * Binds a news list row to an int position and a NewsBean. The position becomes the title text
 * through String.valueOf; the news abstract fills a private abstract view and sYS_TOPIC fills the
 * subtitle. Bits are 0x1 for position, 0x2 for news and 0x4 for a full refresh. The masks 0x5 and
 * 0x6 let each input rewrite only its own views.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvenex.tong.bean.NewsBean;

public class ItemTradeSecondChildBindingImpl extends ItemTradeSecondChildBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 3 is bound here but not exposed by the superclass.
     */
    @NonNull
    private final TextView abstractView;
    private long dirtyFlags = -1L;
    public ItemTradeSecondChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, title 1, subtitle 2, abstract 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private ItemTradeSecondChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.abstractView = (TextView) bindings[3];
        this.abstractView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is 0x4, which both the 0x5 and 0x6 masks test, so a full refresh rewrites all
            // three text views.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.position == variableId) {
            // The value is cast to Integer and unboxed to int for setPosition, so passing null
            // throws NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (com.talvenex.tong.BR.item == variableId) {
            setNews((NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.position);
        super.requestRebind();
    }
    @Override
    public void setNews(@Nullable NewsBean News) {
        this.news = News;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The news is notified under BR.item, the same id that setVariable maps to it.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so setters called during the pass set
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int position = this.position;
        NewsBean news = this.news;
        java.lang.String newsAbstract = null;
        java.lang.String positionJavaLangStringString = null;
        java.lang.String newsSYSTOPIC = null;

        // For example, setPosition(3) sets 0x1; 0x1 & 0x5 is nonzero, so the title becomes "3",
        // while 0x1 & 0x6 is zero, so the news views are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                // read String.valueOf(position)
                positionJavaLangStringString = java.lang.String.valueOf(position);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null news leaves both strings null, which clears the abstract and subtitle.
                if (news != null) {
                    // read news.sYS_TOPIC
                    newsSYSTOPIC = news.getsYS_TOPIC();
                    // read news.a_abstract
                    newsAbstract = news.getA_abstract();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.abstractView, newsAbstract);
            TextViewBindingAdapter.setText(this.subtitleView, newsSYSTOPIC);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, positionJavaLangStringString);
        }
    }
}
