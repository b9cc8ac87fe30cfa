/*
 * Holds the single RecyclerView of the car price inspection layout and supplies static inflate and
 * bind factories for that layout. No binding variables are declared, so callers configure
 * rvContent directly.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.albenix.amru.R;

public abstract class FragmentCarPriceInspectionBinding extends ViewDataBinding {
    /**
     * The layout's root view; FragmentCarPriceInspectionBindingImpl maps it from slot 0.
     */
    @NonNull
    public final RecyclerView rvContent;

    protected FragmentCarPriceInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
    }

    public static FragmentCarPriceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCarPriceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_car_price_inspection through inflateInternal, which returns
        // the implementation class bound to that layout.
        return ViewDataBinding.<FragmentCarPriceInspectionBinding>inflateInternal(inflater, R.layout.fragment_car_price_inspection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCarPriceInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCarPriceInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so no parent layout params apply.
        return ViewDataBinding.<FragmentCarPriceInspectionBinding>inflateInternal(inflater, R.layout.fragment_car_price_inspection, null, false, component);
    }

    public static FragmentCarPriceInspectionBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarPriceInspectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (FragmentCarPriceInspectionBinding) bind(component, view, R.layout.fragment_car_price_inspection);
    }
}
