/*
 * Holds a single RecyclerView from the item_trade_first_layout layout and offers inflate and bind
 * overloads that delegate to the library with that layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and the ones that take a component are
 * marked deprecated. The class declares no bindable variables.
 */
package com.talvenex.tong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenex.tong.R;

public abstract class ItemTradeFirstLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The concrete subclass passes in the view found in the layout. It is stored in a final field
     * and never replaced.
     */
    protected ItemTradeFirstLayoutBinding(Object obj, View view, int i,
                                          RecyclerView recyclerView
                                         ) {
        super( obj, view, i );
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ItemTradeFirstLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate( layoutInflater, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    public static ItemTradeFirstLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate( layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent() );
    }
    @NonNull
    @Deprecated
    public static ItemTradeFirstLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemTradeFirstLayoutBinding) inflateInternal( layoutInflater, R.layout.item_trade_first_layout, viewGroup, z, obj );
    }
    @NonNull
    @Deprecated
    public static ItemTradeFirstLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ItemTradeFirstLayoutBinding) inflateInternal( layoutInflater, R.layout.item_trade_first_layout, null, false, obj );
    }
    public static ItemTradeFirstLayoutBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }
    @Deprecated
    public static ItemTradeFirstLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind returns the binding the library associates with this layout id,
        // cast to this type.
        return (ItemTradeFirstLayoutBinding) ViewDataBinding.bind( obj, view, R.layout.item_trade_first_layout );
    }
}
