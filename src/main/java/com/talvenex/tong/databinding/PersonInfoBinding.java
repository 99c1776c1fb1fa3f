/*
 * Provides typed access to the activity_person_info screen and holds a bindable UserInfoBean. The
 * views are a TitleBar, the avatar image, and three rows for name, gender and birthday, each
 * paired with a text view. Instances come from the inflate overloads or from bind on an existing
 * root, and both routes delegate to ViewDataBinding with the same layout id. Putting the bean into
 * the texts is left to the subclass that implements setUserInfo, while getUserInfo only returns
 * what was stored.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.UserInfoBean;
import com.hjq.bar.TitleBar;

public abstract class PersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout birthdayRow;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final LinearLayout genderRow;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final TextView nameText;

  /**
   * TitleBar comes from the com.hjq.bar library, not from the Android framework.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until setUserInfo stores a bean.
   */
  @Bindable
  protected UserInfoBean userInfo;

  /**
   * The three LinearLayouts share a type, as do the three TextViews, so the order name, gender,
   * birthday must be kept in both groups; a swapped pair compiles but binds the wrong row.
   */
  protected PersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout nameRow, LinearLayout genderRow,
      LinearLayout birthdayRow, TitleBar titleBar, TextView nameText, TextView genderText,
      TextView birthdayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.birthdayRow = birthdayRow;
    this.birthdayText = birthdayText;
    this.genderRow = genderRow;
    this.genderText = genderText;
    this.nameRow = nameRow;
    this.nameText = nameText;
    this.titleBar = titleBar;
  }

  @Nullable
  public UserInfoBean getUserInfo() {
    return userInfo;
  }

  /**
   * Abstract, so whether the texts reflect the bean depends on the implementing subclass.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  /**
   * Uses DataBindingUtil's default component and no parent, so the returned root is unattached.
   */
  @NonNull
  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_person_info, null, false, component);
  }

  @NonNull
  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params; with
   * attachToRoot true the view is also added to it.
   */
  @Deprecated
  @NonNull
  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_person_info, root, attachToRoot, component);
  }

  public static PersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding built for activity_person_info is cast to this type.
   */
  @Deprecated
  public static PersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_person_info);
  }
}
