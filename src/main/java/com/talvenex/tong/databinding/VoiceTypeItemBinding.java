/*
 * Binds the item_voice_type layout: it exposes an icon image and two text views and holds a
 * TtsVoiceBean that the concrete subclass receives through setVoiceBean. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * ViewDataBinding.bind. When the caller gives no component, the default component is used.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvenex.tong.R;
import com.talvenex.tong.bean.TtsVoiceBean;

public abstract class VoiceTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @Bindable
  protected TtsVoiceBean mVoiceBean;

  protected VoiceTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.descText = descText;
  }

  /**
   * The concrete binding implements this and decides how the bean reaches the three views; null is
   * accepted.
   */
  public abstract void setVoiceBean(@Nullable TtsVoiceBean voiceBean);

  @Nullable
  public TtsVoiceBean getVoiceBean() {
    return mVoiceBean;
  }

  @NonNull
  public static VoiceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component, then inflates with a null parent and no attach through the
    // two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoiceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Only the layout id is fixed here; parent, attachToParent and component pass straight to
    // inflateInternal.
    return ViewDataBinding.<VoiceTypeItemBinding>inflateInternal(inflater, R.layout.item_voice_type, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static VoiceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VoiceTypeItemBinding>inflateInternal(inflater, R.layout.item_voice_type, null, false, component);
  }

  public static VoiceTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id tying view to this binding type, so view should be the root
    // of an item_voice_type layout.
    return (VoiceTypeItemBinding)bind(component, view, R.layout.item_voice_type);
  }
}
