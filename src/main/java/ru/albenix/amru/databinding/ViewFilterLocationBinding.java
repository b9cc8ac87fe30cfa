/*
 * Holds the seven views of the view_filter_location layout as public final fields: the root
 * RelativeLayout named locationLayout, two FrameLayouts with their ImageViews, and two TextViews.
 * Static inflate and bind methods return an instance. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that pass
 * R.layout.view_filter_location to ViewDataBinding. The constructor just stores the views it
 * receives.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class ViewFilterLocationBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flChevronRight;

    @NonNull
    public final FrameLayout flPin;

    @NonNull
    public final ImageView ivChevronRight;

    @NonNull
    public final ImageView ivPin;

    /**
     * This is the root of the layout; the subclass fills it from slot 0.
     */
    @NonNull
    public final RelativeLayout locationLayout;

    @NonNull
    public final TextView tvChangeLocationTitle;

    @NonNull
    public final TextView tvRegionValue;

    /**
     * Stores references only; the caller finds the views before this runs.
     */
    protected ViewFilterLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flChevronRight, FrameLayout flPin, ImageView ivChevronRight, ImageView ivPin,
        RelativeLayout locationLayout, TextView tvChangeLocationTitle, TextView tvRegionValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flChevronRight = flChevronRight;
        this.flPin = flPin;
        this.ivChevronRight = ivChevronRight;
        this.ivPin = ivPin;
        this.locationLayout = locationLayout;
        this.tvChangeLocationTitle = tvChangeLocationTitle;
        this.tvRegionValue = tvRegionValue;
    }

    @NonNull
    public static ViewFilterLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding whether or not the tree is attached to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFilterLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFilterLocationBinding>inflateInternal(inflater, R.layout.view_filter_location, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFilterLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFilterLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned tree is not attached and the caller must place
        // binding.getRoot() itself.
        return ViewDataBinding.<ViewFilterLocationBinding>inflateInternal(inflater, R.layout.view_filter_location, null, false, component);
    }

    @NonNull
    public static ViewFilterLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFilterLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts from the base ViewDataBinding that the shared bind returns.
        return (ViewFilterLocationBinding)bind(component, view, R.layout.view_filter_location);
    }

}
