/*
 * Binds a NewsChannelBean.ChannelBean to a channel section. It shows the channel's col_name, and
 * from the first NewsBean in the channel's news list it shows the middle picture, the abstract and
 * sYS_TOPIC. setChannel stores the channel, marks bit 0x1 and requests a rebind, and invalidateAll
 * marks bit 0x2. executeBindings takes and clears the flags under the lock and, when either bit is
 * set, reads the channel and writes the four bound views. Only element 0 of the list is used, and
 * the other views are passed to the base class without being bound here.
 */
package com.talvenex.tong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.NewsBean;
import com.talvenex.tong.bean.NewsChannelBean;
import com.talvenex.tong.utils.ViewBindingAdapters;

import java.util.List;

public class MulItemIndexTodayChinaBindingImpl extends MulItemIndexTodayChinaBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView columnNameView;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Six views are found by id and go to slots 5 to 10. Slots 1 to 4 hold tagged views and slot 0
    // holds the root, which gives the count of 11 passed to mapBindings.
    sViewsWithIds.put(R.id.llSection, 5);
    sViewsWithIds.put(R.id.tvMore, 6);
    sViewsWithIds.put(R.id.llContent, 7);
    sViewsWithIds.put(R.id.llTop, 8);
    sViewsWithIds.put(R.id.recycler, 9);
    sViewsWithIds.put(R.id.tvFlash, 10);
  }

  public MulItemIndexTodayChinaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MulItemIndexTodayChinaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor arguments follow that slot map, with slot 2 as the ImageView and slots
    // 3 and 4 as the two bound news text views. Changing the layout's tags or ids shifts these
    // indices.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[7],
        (LinearLayout) bindings[5], (LinearLayout) bindings[8], (RecyclerView) bindings[9],
        (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[3]);
    this.ivIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.columnNameView = (TextView) bindings[1];
    this.columnNameView.setTag(null);
    this.tvOne.setTag(null);
    this.tvFour.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setChannel(@Nullable NewsChannelBean.ChannelBean channel) {
    this.mChannel = channel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talvenex.tong.BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsChannelBean.ChannelBean channel = this.mChannel;
    String newsSYS_TOPIC = null;
    String channelColName = null;
    String newsA_abstract = null;
    String newsA_picMiddle = null;
    List<NewsBean> channelNews = null;
    NewsBean news = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (channel != null) {
            // read channel.colName
            channelColName = channel.getCol_name();
            // read channel.news
            channelNews = channel.getNews();
        }
        // read channel.news.get(0)
        if (channelNews != null && !channelNews.isEmpty()) {
            news = channelNews.get(0);
        }

        if (news != null) {
            // read news.sYS_TOPIC
            newsSYS_TOPIC = news.getsYS_TOPIC();
            // read news.a_abstract
            newsA_abstract = news.getA_abstract();
            // read news.a_picMiddle
            newsA_picMiddle = news.getA_picMiddle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The image path passed here is null whenever there is no first news item.
        ViewBindingAdapters.loadImage(this.ivIcon, newsA_picMiddle);
        TextViewBindingAdapter.setText(this.columnNameView, channelColName);
        TextViewBindingAdapter.setText(this.tvOne, newsA_abstract);
        TextViewBindingAdapter.setText(this.tvFour, newsSYS_TOPIC);
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.talvenex.tong.BR.item == variableId) {
      // Id BR.item routes to setChannel; any other id returns false.
      setChannel((NewsChannelBean.ChannelBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
