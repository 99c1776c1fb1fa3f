/*
 * Binds a layout with a LinearLayout root and one required child, view1. bind finds that child and
 * fails fast when it is absent. Both inflate overloads inflate the layout and finish in bind, so
 * they share that check.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenex.tong.R;

public final class SkeletonLinkBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final View view1;

   private SkeletonLinkBinding(@NonNull LinearLayout rootView, @NonNull View view1) {
      this.rootView = rootView;
      this.view1 = view1;
   }

   @NonNull
   public static SkeletonLinkBinding bind(@NonNull View rootView) {
      int id = R.id.view1;
      // The search runs beneath rootView; a null result means the tree lacks this id.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
         String missingId = rootView.getResources().getResourceName(id);
         // The message carries the full resource name, for example "Missing required view with ID:
         // com.talvenex.tong:id/view1", naming the view the layout must provide.
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new SkeletonLinkBinding((LinearLayout)rootView, view1);
      }
   }

   @NonNull
   public static SkeletonLinkBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static SkeletonLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.skeleton_link, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
