/*
 * Binds a live-room screen to a LiveBean.LiveItemBean and one shared View.OnClickListener. It uses
 * the data binding library's dirty-flag cycle: setters set a bit in dirtyFlags and request a
 * rebind, then executeBindings takes and clears the bits under the lock and pushes only the
 * changed values into the views. An included play-control layout is wired in as a nested binding.
 * The nested binding shares this binding's lifecycle owner, is invalidated with it and is executed
 * at the end of every pass. The bits are 0x1 for the include, 0x2 for the item, 0x4 for the
 * listener and 0x8 for a full refresh.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.LiveBean;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

public class ActivityLiveBindingImpl extends ActivityLiveBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Sized to the 19 binding slots; the include declared under slot 6 (the playerContainer
        // FrameLayout) puts layout_play_control into slot 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(6, new String[] {"layout_play_control"}, new int[] {13}, new int[] {R.layout.layout_play_control});
        // Views 14 to 18 are located by id rather than by binding tag, so they are not among the
        // views whose tags the constructor clears.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.clHeader, 14);
        VIEW_IDS.put(R.id.tvCount, 15);
        VIEW_IDS.put(R.id.textureView, 16);
        VIEW_IDS.put(R.id.etMessage, 17);
        VIEW_IDS.put(R.id.messageRecycler, 18);
    }
    @NonNull
    private final TextView introView;
    @NonNull
    private final TextView titleView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, which
     * still matches both the 0xa and 0xc masks, so the first pass fills every view.
     */
    private long dirtyFlags = -1L;
    public ActivityLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }
    private ActivityLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included PlayControlBinding, observed as local field
        // 0; each cast picks the slot that mapBindings filled for that view.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[17]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (PlayControlBinding) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[18]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[6]
            , (AdvanceTextureView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // The binding tags were only needed by mapBindings to find the views; clearing them leaves
        // the views' tags empty.
        this.contentLayout.setTag(null);
        this.backIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.moreIcon.setTag(null);
        // Registering the include ties its pending state and rebinds to this binding.
        setContainedBinding(this.headerInclude);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.introView = (TextView) bindings[11];
        this.introView.setTag(null);
        this.closeIcon.setTag(null);
        this.playerContainer.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.followText.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here, so callers waiting for bindings
        // also wait for the header.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is 0x8, the bit that both masks in executeBindings test, so every view is
            // rewritten on the next pass.
            dirtyFlags = 8;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only fieldId 0 from the include sets bit 0x1. Neither mask in executeBindings tests that
     * bit, so the pass it triggers updates only the include through executeBindingsOn.
     */
    private boolean onPlayControlChanged(PlayControlBinding PlayControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayControlChanged((PlayControlBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.item and BR.clickListener, so callers can tell the
     * variable is not declared by this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.item == variableId) {
            setLiveItem((LiveBean.LiveItemBean) variable);
        }
        else if (com.talvenex.tong.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveItem(@Nullable LiveBean.LiveItemBean LiveItem) {
        // The value is stored before the bit is set, so a pass already triggered by the bit reads
        // the new value.
        this.liveItem = LiveItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Bits set by setters while the views are
        // being updated then survive for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveBean.LiveItemBean liveItem = this.liveItem;
        View.OnClickListener clickListener = this.clickListener;
        java.lang.String liveItemHostName = null;
        java.lang.String liveItemTitle = null;
        java.lang.String liveItemHostFilePath = null;
        java.lang.String liveItemIntro = null;

        // 0xa is the item bit 0x2 or the full bit 0x8. A null item leaves all four strings null,
        // so the text views are cleared.
        if ((dirtyFlags & 0xaL) != 0) {
                if (liveItem != null) {
                    // read liveItem.hostName
                    liveItemHostName = liveItem.getHostName();
                    // read liveItem.title
                    liveItemTitle = liveItem.getTitle();
                    // read liveItem.hostFilePath
                    liveItemHostFilePath = liveItem.getHostFilePath();
                    // read liveItem.intro
                    liveItemIntro = liveItem.getIntro();
                }
        }
        // 0xc is the listener bit 0x4 or the full bit 0x8. One listener object goes to eight views
        // and to the include's click handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backIcon.setOnClickListener(clickListener);
            this.shareIcon.setOnClickListener(clickListener);
            this.moreIcon.setOnClickListener(clickListener);
            this.headerInclude.setClickHandler(clickListener);
            this.leftPanel.setOnClickListener(clickListener);
            this.rightPanel.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.statusText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, liveItemTitle);
            TextViewBindingAdapter.setText(this.introView, liveItemIntro);
            // closeIcon shows the host's avatar, loaded from hostFilePath through the app's
            // setUserAvatar adapter.
            com.talvenex.tong.utils.ViewBindingAdapters.setUserAvatar(this.closeIcon, liveItemHostFilePath);
            // statusText shows the item title, the same string that is written to titleView.
            TextViewBindingAdapter.setText(this.statusText, liveItemTitle);
            TextViewBindingAdapter.setText(this.followText, liveItemHostName);
        }
        // The include is executed last, after its click handler has been set above.
        executeBindingsOn(headerInclude);
    }
}
