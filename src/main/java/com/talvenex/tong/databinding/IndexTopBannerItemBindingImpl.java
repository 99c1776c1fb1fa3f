/*
 * Binds a NewsBean to a banner item: two images, a lead title, a second column name, a relative
 * publish time and a topic. setNewsBean sets bit 1 and invalidateAll sets bit 2. executeBindings
 * copies and clears the flags, reads six strings from the bean and formats the time through
 * TimeUtils.formatRelative. It hides image1, title and titleText when their strings are empty,
 * then writes all six content views. The container and the view found by id are only held here and
 * never written.
 */
package com.talvenex.tong.databinding;

import android.text.TextUtils;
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
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

public class IndexTopBannerItemBindingImpl extends IndexTopBannerItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 is set by setNewsBean and bit 2 by invalidateAll. Bits 4 to 128 are only ORed into the
     * local copy during a pass and never stored here.
     */
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final TextView title;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 7 is found only through R.id.view, so the array size is 8. The other slots are
        // tagged views.
        viewsWithIds.put(R.id.view, 7);
    }

    public IndexTopBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, with slot 7 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts)includes, viewsWithIds));
    }

    private IndexTopBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: image1 is slot 3, image2 slot 1, then slots 4, 5, 2 and view slot 7.
        super(bindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[1], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[2], (View)bindings[7]);
        // -1 lasts only until the invalidateAll call at the end of the constructor.
        this.dirtyFlags = -1L;
        this.image1.setTag((Object)null);
        this.image2.setTag((Object)null);
        // container and title stay private to this class; the other views live in the base class.
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag((Object)null);
        this.title = (TextView)bindings[6];
        this.title.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.sourceText.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNewsBean(@Nullable NewsBean newsBean) {
        this.newsBean = newsBean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies BR.item, the id setVariable maps to this setter.
        this.notifyPropertyChanged(com.talvenex.tong.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a setNewsBean during the pass leaves a bit for the
            // next one.
            this.dirtyFlags = 0L;
        }

        String picBigNewsBean = null;
        String timeStringNewsBean = null;
        String sourceStringNewsBean = null;
        String col_iconNewsBean = null;
        String a_leadTitleNewsBean = null;
        String colNameNewsBean = null;
        // These defaults (0, visible) are never applied, because views are written only when mask
        // 3 is set, and then the values are recomputed.
        int image1Visibility = 0;
        int titleVisibility = 0;
        NewsBean newsBean = this.newsBean;
        int titleTextVisibility = 0;
        // Mask 3 combines bit 1 from setNewsBean and bit 2 from invalidateAll.
        long dirtyFlags2 = dirtyFlags & 3L;
        boolean isA_leadTitleNewsBeanEmpty = false;
        // Each of image1, title and titleText is hidden (View.GONE, 8) when its string is null or
        // empty. A null bean therefore hides all three.
        if (dirtyFlags2 != 0L) {
            // A null bean leaves all six strings null.
            if (newsBean != null) {
                // Locals do not match their getters: image1 loads getCol_icon, image2 getA_picBig,
                // title shows getA_leadTitle, titleText getSecondColName, sourceText getsYS_TOPIC.
                picBigNewsBean = newsBean.getsYS_TOPIC();
                timeStringNewsBean = newsBean.getA_pubTime();
                sourceStringNewsBean = newsBean.getSecondColName();
                col_iconNewsBean = newsBean.getA_leadTitle();
                a_leadTitleNewsBean = newsBean.getA_picBig();
                colNameNewsBean = newsBean.getCol_icon();
            }

            // Runs even for a null bean, so formatRelative may be passed null.
            timeStringNewsBean = TimeUtils.formatRelative(timeStringNewsBean);
            // TextUtils.isEmpty is true for both null and "". For example, getSecondColName
            // returning "" gives titleTextVisibility 8, the same as null.
            boolean isSecondColNameEmpty = TextUtils.isEmpty(sourceStringNewsBean);
            isA_leadTitleNewsBeanEmpty = TextUtils.isEmpty(col_iconNewsBean);
            boolean isCol_iconNewsBeanEmpty = TextUtils.isEmpty(colNameNewsBean);
            // Always true here, since this code sits inside the same test.
            if (dirtyFlags2 != 0L) {
                // Bit pairs 64/128, 4/8 and 16/32 record the empty test for each of the three
                // strings; the final bind tests only mask 3.
                dirtyFlags |= isSecondColNameEmpty ? 128L : 64L;
            }

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isA_leadTitleNewsBeanEmpty ? 8L : 4L;
            }

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isCol_iconNewsBeanEmpty ? 32L : 16L;
            }

            // 8 hides the view and 0 shows it. A non-empty getCol_icon such as "a.png" gives
            // image1Visibility 0.
            titleTextVisibility = isSecondColNameEmpty ? 8 : 0;
            titleVisibility = isA_leadTitleNewsBeanEmpty ? 8 : 0;
            image1Visibility = isCol_iconNewsBeanEmpty ? 8 : 0;
        }

        // The bits ORed in above are all 4 or higher, so this mask matches the earlier test: views
        // are written exactly when the strings were computed.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapters.loadFullImage(this.image1, colNameNewsBean);
            this.image1.setVisibility(image1Visibility);
            ViewBindingAdapters.loadFullImage(this.image2, a_leadTitleNewsBean);
            TextViewBindingAdapter.setText(this.title, col_iconNewsBean);
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.titleText, sourceStringNewsBean);
            this.titleText.setVisibility(titleTextVisibility);
            // dateText gets the formatted time, not the raw getA_pubTime value.
            TextViewBindingAdapter.setText(this.dateText, timeStringNewsBean);
            TextViewBindingAdapter.setText(this.sourceText, picBigNewsBean);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case com.talvenex.tong.BR.item:
                // A value that is not a NewsBean throws ClassCastException.
                this.setNewsBean((NewsBean)variable);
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
            // Assigns 2, replacing a pending bit 1. Both bits fall inside mask 3, so the next pass
            // rebinds everything either way.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
