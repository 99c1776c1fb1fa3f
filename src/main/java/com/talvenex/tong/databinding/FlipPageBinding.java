/*
 * Wraps a layout whose LinearLayout root has no child views to look up, so binding is just a null
 * check and a cast; each inflate overload inflates that layout, optionally attaches it, and ends
 * in bind.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenex.tong.R;

public final class FlipPageBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   private FlipPageBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static FlipPageBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new FlipPageBinding((LinearLayout)rootView);
      }
   }

   @NonNull
   public static FlipPageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FlipPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the root gets layout params suited to it, and attaching
      // happens in the next step; a true attachToParent with a null parent therefore fails at
      // addView.
      View root = inflater.inflate(R.layout.layout_flip_page, parent, false);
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
