/*
 * Exposes the three views of the view_images_viewpager layout as public final fields: a
 * FrameLayout, an ImageView named placeholderView and a RectangleViewPager. Instances come from
 * static inflate and bind methods. Those without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that pass
 * R.layout.view_images_viewpager to ViewDataBinding. The constructor stores the references it gets
 * and does no lookup of its own.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.design.RectangleViewPager;
import ru.albenix.amru.R;

public abstract class ViewImagesViewpagerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutToDisplayPhotos;

    @NonNull
    public final ImageView placeholderView;

    @NonNull
    public final RectangleViewPager viewPager;

    /**
     * Views arrive already resolved from the inflated tree; the local field count goes straight to
     * ViewDataBinding.
     */
    protected ViewImagesViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout layoutToDisplayPhotos, ImageView placeholderView,
        RectangleViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToDisplayPhotos = layoutToDisplayPhotos;
        this.placeholderView = placeholderView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ViewImagesViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding either way; attachToRoot only controls whether the tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewImagesViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewImagesViewpagerBinding>inflateInternal(inflater, R.layout.view_images_viewpager, root, attachToRoot, component);
    }

    @NonNull
    public static ViewImagesViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewImagesViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place
        // binding.getRoot() in a container.
        return ViewDataBinding.<ViewImagesViewpagerBinding>inflateInternal(inflater, R.layout.view_images_viewpager, null, false, component);
    }

    @NonNull
    public static ViewImagesViewpagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewImagesViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the shared bind result to this type.
        return (ViewImagesViewpagerBinding)bind(component, view, R.layout.view_images_viewpager);
    }

}
