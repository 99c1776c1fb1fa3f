/*
 * Wraps the inflated fragment_culture_child layout, whose root is a FrameLayout, and exposes its
 * recycler child. Both inflate overloads end in bind, which looks the recycler up by id and throws
 * an exception naming that id if it is absent.
 */
package com.talvenex.tong.databinding;

/** View binding for fragment_culture_child: the card list. */
public final class FragmentCultureChildBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  private FragmentCultureChildBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentCultureChildBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentCultureChildBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view below when asked, so parent must not be null
    // when attachToParent is true.
    android.view.View root = inflater.inflate(com.talvenex.tong.R.layout.fragment_culture_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentCultureChildBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path, with
    // id still holding the missing id.
    missingId: {
      id = com.talvenex.tong.R.id.recycler;
      androidx.recyclerview.widget.RecyclerView recycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentCultureChildBinding((android.widget.FrameLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
