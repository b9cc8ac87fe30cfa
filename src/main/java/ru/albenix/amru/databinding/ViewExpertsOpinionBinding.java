/*
 * Exposes the seven views of the view_experts_opinion layout as public final fields, including a
 * material TabLayout, a BitmapStretchingImageView and a plain View named tabDivider. Callers
 * obtain an instance through static inflate or bind methods. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that pass
 * R.layout.view_experts_opinion to ViewDataBinding. The constructor stores the references it is
 * given and does no lookup.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.BitmapStretchingImageView;

public abstract class ViewExpertsOpinionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final BitmapStretchingImageView photoView;

    @NonNull
    public final TextView singleTypeView;

    /**
     * Typed as View, so no widget-specific API is available without a cast.
     */
    @NonNull
    public final View tabDivider;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Receives views already located by the subclass; contentView here is an inner LinearLayout,
     * not the layout root.
     */
    protected ViewExpertsOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentView, TextView descriptionView, BitmapStretchingImageView photoView,
        TextView singleTypeView, View tabDivider, TabLayout tabLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.descriptionView = descriptionView;
        this.photoView = photoView;
        this.singleTypeView = singleTypeView;
        this.tabDivider = tabDivider;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static ViewExpertsOpinionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is the same binding whether or not the tree is attached; only where the tree
        // ends up differs.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewExpertsOpinionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewExpertsOpinionBinding>inflateInternal(inflater, R.layout.view_experts_opinion, root, attachToRoot, component);
    }

    @NonNull
    public static ViewExpertsOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewExpertsOpinionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree is returned unattached.
        return ViewDataBinding.<ViewExpertsOpinionBinding>inflateInternal(inflater, R.layout.view_experts_opinion, null, false, component);
    }

    @NonNull
    public static ViewExpertsOpinionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewExpertsOpinionBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base ViewDataBinding returned by the shared bind to this type.
        return (ViewExpertsOpinionBinding)bind(component, view, R.layout.view_experts_opinion);
    }

}
