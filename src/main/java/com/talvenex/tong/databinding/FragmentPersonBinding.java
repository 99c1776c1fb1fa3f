/*
 * Gives typed access to the views of the fragment_person layout: a card, a constraint container,
 * three images, two linear layouts, a RecyclerView, a CustomRefreshView, a SwitchButton and ten
 * TextViews. It also carries one bindable click listener. The static bind and inflate methods pass
 * the layout id to ViewDataBinding and cast the result to this type, and the shorter overloads
 * fill in the default component from DataBindingUtil. A concrete subclass implements
 * setClickListener; the views arrive through the constructor and never change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.widgets.CustomRefreshView;
import com.talvenex.tong.R;
import com.talvenex.tong.widget.SwitchButton;

public abstract class FragmentPersonBinding extends ViewDataBinding {

    /**
     * Read back unchanged by getClickListener and null until assigned. Storing into it is left to
     * the subclass's setter.
     */
    @androidx.databinding.Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomRefreshView refreshView;

    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Views are matched to fields purely by position. A subclass that swaps two same-typed
     * arguments, for example phoneText and emailText among the ten TextViews, binds the wrong
     * views with no compile error.
     */
    protected FragmentPersonBinding(
    Object component,
     View root,
    int localFieldCount,
     CardView cardContainer,
     ConstraintLayout contentLayout,
     ImageView avatarImage,
     ImageView coverImage,
     ImageView arrowImage,
     LinearLayout infoLayout,
     LinearLayout actionLayout,
     RecyclerView recyclerView,
     CustomRefreshView refreshView,
     SwitchButton switchButton,
     TextView nameText,
     TextView phoneText,
     TextView emailText,
     TextView addressText,
     TextView idText,
     TextView levelText,
     TextView balanceText,
     TextView pointsText,
     TextView titleText,
     TextView subtitleText
    ) {
        // localFieldCount tells the base class how many observable fields a subclass tracks, and
        // it is passed straight through.
        super(component, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.arrowImage = arrowImage;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
        this.switchButton = switchButton;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.idText = idText;
        this.levelText = levelText;
        this.balanceText = balanceText;
        this.pointsText = pointsText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Binds a root that was already inflated from fragment_person, using DataBindingUtil's default
     * component.
     */
    public static FragmentPersonBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersonBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id selects which binding class ViewDataBinding builds, so the cast expects
        // that class to extend this one.
        return (FragmentPersonBinding) ViewDataBinding.bind(component, root, R.layout.fragment_person);
    }

    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPersonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_person, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, the same as calling the three-argument form with no
        // container.
        return (FragmentPersonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_person, null, false, component);
    }
}
