/*
 * Binds a TtsVoiceBean to a row with an icon, a name and a description. The setter and
 * invalidateAll record dirty bits and request a rebind, and executeBindings reads the name and the
 * default flag and passes them, together with the whole bean, to the view adapters.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.bean.TtsVoiceBean;

public class VoiceTypeItemBindingImpl extends VoiceTypeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VoiceTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, icon 1, name 2, description 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VoiceTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 become the icon, name and description views held by the parent type; only
        // the root is kept here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // The first pass binds even when no bean is set: a null name and a false default flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Drops other pending bits; 0x2 still meets the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVoiceBean(@Nullable TtsVoiceBean voiceBean) {
        // The bean is stored before bit 0x1 is marked, so the next pass reads it.
        this.mVoiceBean = voiceBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id BR.item is the one setVariable routes to setVoiceBean.
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.item == variableId) {
            // Any value that is not a TtsVoiceBean fails this cast; any other id returns false.
            setVoiceBean((TtsVoiceBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps bits set during the update for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String voiceBeanName = null;
        boolean voiceBeanIsDefault = false;
        com.talvenex.tong.bean.TtsVoiceBean voiceBean = this.mVoiceBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean keeps the name null and the default flag false.
                if (voiceBean != null) {
                    // read voiceBean.name
                    voiceBeanName = voiceBean.getName();
                    // read voiceBean.isDefault
                    voiceBeanIsDefault = voiceBean.isDefault();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole bean, which may be null, goes to the icon adapter, whereas the other two
            // views get only single values taken from it.
            com.talvenex.tong.utils.ViewBindingAdapters.playTtsTest(this.iconImage, voiceBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, voiceBeanName);
            // Only the default flag reaches this adapter, and it is false when the bean is null.
            com.talvenex.tong.utils.ViewBindingAdapters.setViceUsing(this.descText, voiceBeanIsDefault);
        }
    }
}
