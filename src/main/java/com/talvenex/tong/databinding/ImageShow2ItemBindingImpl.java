/*
 * Binds a two-view item whose single String variable, text, is loaded into the image through
 * ViewBindingAdapters.loadFullImage. setVariable routes BR.item to setText, which sets bit 1 and
 * requests a rebind; invalidateAll sets bit 2. executeBindings takes and clears the flags under
 * the lock and loads the image when either bit is set. Because the constructor ends with
 * invalidateAll, the first pass loads the image even if no text was ever set.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.utils.ViewBindingAdapters;

public class ImageShow2ItemBindingImpl extends ImageShow2ItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 means the text changed and bit 2 means full invalidation. The field is only read or
     * written inside synchronized(this).
     */
    private long dirtyFlags;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView image;

    static {
        includes = null;
        // Views are found by tag only: slot 0 is the container and slot 1 the image.
        viewsWithIds = null;
    }

    public ImageShow2ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, none found by id: the container and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)includes, viewsWithIds));
    }

    private ImageShow2ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 lasts only until invalidateAll at the end of the constructor replaces it with 2.
        this.dirtyFlags = -1L;
        this.container = (LinearLayout)bindings[0];
        this.container.setTag((Object)null);
        this.image = (ImageView)bindings[1];
        this.image.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            // Bit 1 marks the text as changed. Together with bit 2 from invalidateAll, the first
            // pass sees 3.
            this.dirtyFlags |= 1L;
        }

        // Notifies BR.item, the same id that setVariable maps to this setter.
        this.notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setText that lands during the pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The text is used as the image location; a null text still reaches loadFullImage.
        String textImage = this.text;
        // Mask 3 covers both bits. After setText alone the flags are 1, and 1 & 3 = 1, so the
        // image loads; with flags at 0 nothing is touched.
        long dirtyFlags2 = dirtyFlags & 3L;
        if (dirtyFlags2 != 0L) {
            ViewBindingAdapters.loadFullImage(this.image, textImage);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case com.talvenex.tong.BR.item:
                // A value that is not a String throws ClassCastException.
                this.setText((String)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending text bit is replaced. Both bits lie inside
            // mask 3, so the next pass behaves the same either way.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
