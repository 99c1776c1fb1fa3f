/*
 * Fills a video list item from a VideoBean.VideoItemBean. setVideoItem or setVariable stores the
 * item, flags it in mDirtyFlags and requests a rebind, and executeBindings then reads the cover
 * URL, topic, publish time and column name and writes them to the cover image and three text
 * views. The publish time passes through TimeUtils.formatTime, and the column name is inserted
 * into the video_type string resource before it is shown. The constructor calls invalidateAll, so
 * the first pass runs even when no item has been set, with every value null.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.base.utils.TimeUtils;
import com.talvenex.tong.R;
import com.talvenex.tong.bean.VideoBean;
import com.talvenex.tong.utils.ImageUtils;

public class ItemVideoBindingImpl extends ItemVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: videoItem changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five binding slots: the root at index 0, and the cover and three text views at
        // 1 to 4, in the order they are cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemVideoBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the marker tags on each bound view now that mapBindings has found them.
        this.ivCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDuration.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to exactly 0x2 makes the next executeBindings rewrite every view,
            // whichever item bit was set before.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.talvenex.tong.BR.item == variableId) {
            // Only variable id BR.item is accepted. A value that is not a VideoItemBean fails the cast.
            setVideoItem((VideoBean.VideoItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoItem(@Nullable VideoBean.VideoItemBean videoItem) {
        this.videoItem = videoItem;

        synchronized (this) {
            // Bit 0x1 is OR-ed in under the lock, so a concurrent invalidateAll or a second set
            // only leaves the pass pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together leaves hasPendingBindings false for the rest
            // of this pass, unless a setter runs in the meantime.
            mDirtyFlags = 0;
        }
        java.lang.String androidBaseUtilsTime = null;
        VideoBean.VideoItemBean videoItem = this.videoItem;
        java.lang.String videoItemA_col_name = null;
        java.lang.String videoItemSYS_TOPIC = null;
        java.lang.String tvCountVideoType = null;
        java.lang.String videoItemA_picMiddle = null;
        java.lang.String videoItemA_pubTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (videoItem != null) {
                // read videoItem.A_picMiddle
                videoItemA_picMiddle = videoItem.getA_picMiddle();
                // read videoItem.SYS_TOPIC
                videoItemSYS_TOPIC = videoItem.getSYS_TOPIC();
                // read videoItem.A_pubTime
                videoItemA_pubTime = videoItem.getA_pubTime();
                // read videoItem.A_col_name
                videoItemA_col_name = videoItem.getA_col_name();
            }
            // format videoItem.A_pubTime
            androidBaseUtilsTime = TimeUtils.formatTime(videoItemA_pubTime);
            // column name inserted into the video_type string
            tvCountVideoType = this.tvCount.getResources().getString(R.string.video_type, videoItemA_col_name);
        }
        // With a null item, formatTime still receives null and getString still fills video_type
        // with null, and whatever those calls return is what the views show.
        if ((dirtyFlags & 0x3L) != 0) {
            // loadCoverImage receives the middle-size picture field, which is null when no item is
            // set.
            ImageUtils.loadCoverImage(this.ivCover, videoItemA_picMiddle);
            TextViewBindingAdapter.setText(this.tvTitle, androidBaseUtilsTime);
            TextViewBindingAdapter.setText(this.tvDuration, videoItemSYS_TOPIC);
            TextViewBindingAdapter.setText(this.tvCount, tvCountVideoType);
        }
    }
}
