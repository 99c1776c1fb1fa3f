/*
 * Binds a layout whose LinearLayout root contains a RecyclerViewAtViewPager2 with id recycler, and
 * exposes that list as a public field. inflate creates the tree from fragment_trade_column,
 * optionally attaches it, and passes it to bind. bind finds the list and rejects any tree that
 * lacks it.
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
import com.talvenex.tong.widget.RecyclerViewAtViewPager2;

public final class TradeColumnBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final RecyclerViewAtViewPager2 recycler;

   private TradeColumnBinding(@NonNull LinearLayout rootView, @NonNull RecyclerViewAtViewPager2 recycler) {
      this.rootView = rootView;
      this.recycler = recycler;
   }

   @NonNull
   public static TradeColumnBinding bind(@NonNull View rootView) {
      int id = R.id.recycler;
      // The lookup result is assigned straight to RecyclerViewAtViewPager2, so a view with this id
      // but of another class fails with ClassCastException rather than reaching the null branch.
      RecyclerViewAtViewPager2 recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The root must itself be a LinearLayout, or this cast throws.
         return new TradeColumnBinding((LinearLayout)rootView, recycler);
      }
   }

   @NonNull
   public static TradeColumnBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static TradeColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_trade_column, parent, false);
      // addView runs only after inflating without attaching, so parent must not be null when
      // attachToParent is true.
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
