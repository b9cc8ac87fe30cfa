/*
 * Declares the typed binding for the view_pager layout, which holds its ViewPager, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The overloads without a component argument pass the default component from DataBindingUtil to
 * the deprecated overloads, and those overloads cast the generic result to this type.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ru.albenix.amru.R;

public abstract class ViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;

    protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and the inflated view is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_pager, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is attached nowhere and gets no layout
        // parameters from a parent.
        return (ViewPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_pager, null, false, component);
    }

    public static ViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the view_pager layout id so that the binding built for the given view is this
        // layout's binding.
        return (ViewPagerBinding)bind(component, view, R.layout.view_pager);
    }


}
