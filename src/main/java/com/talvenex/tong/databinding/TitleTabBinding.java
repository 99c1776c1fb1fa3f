/*
 * Gives typed access to the layout_title_tab layout: a LinearLayout root and two TextViews that it
 * looks up by id. inflate creates the view and passes it to bind, which resolves each child in
 * turn and stops at the first one that is missing.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenex.tong.R;

public final class TitleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private TitleTabBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view itself, so the method returns the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_title_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTabBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break jumps past the constructor to the error path, with id still set to
    // the id that could not be found.
    missingId: {
      // The view stored as firstText is looked up with R.id.text_4; the field name and the id name
      // differ.
      id = R.id.text_4;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new TitleTabBinding((LinearLayout) rootView, firstText, secondText);
    }
    // Turns the missing numeric id into its resource name for the exception message, for example a
    // name ending in text_5 if only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
