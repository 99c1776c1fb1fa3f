/*
 * Abstract binding for the dialog_tts_voice layout that exposes only its root LinearLayout and a
 * RecyclerView, with no bindable variables. Static inflate and bind factories route to
 * ViewDataBinding, and the overloads without a component fill in DataBindingUtil's default one.
 * The protected constructor passes the shared state up to ViewDataBinding and then stores the two
 * view references.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;

public abstract class DialogTtsVoiceBinding extends ViewDataBinding {
  @NonNull
  public static DialogTtsVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTtsVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Hands the layout id, parent and attach flag to inflateInternal, which builds the view tree
    // and its binding in one step.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tts_voice, parent, attachToParent, component);
  }

  @NonNull
  public static DialogTtsVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTtsVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the caller decides where the root goes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tts_voice, null, false, component);
  }

  public static DialogTtsVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTtsVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding found for dialog_tts_voice to this type.
    return (DialogTtsVoiceBinding) ViewDataBinding.bind(component, view, R.layout.dialog_tts_voice);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView voiceRecycler;

  protected DialogTtsVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout rootLayout, RecyclerView voiceRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.voiceRecycler = voiceRecycler;
  }
}
