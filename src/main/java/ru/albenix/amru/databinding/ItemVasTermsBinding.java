/*
 * Holds references to the container and the two description texts of the item_vas_terms layout,
 * with static factories that inflate that layout or bind a view already inflated from it. It
 * declares no data variable.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemVasTermsBinding extends ViewDataBinding {

    public final android.widget.LinearLayout container;
    public final android.widget.TextView tvTermDescription1;
    public final android.widget.TextView tvTermDescription2;

    /**
     * Stores the views the subclass takes from its bindings array; the subclass passes local field
     * count 0 because nothing is observed.
     */
    protected ItemVasTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, android.widget.TextView tvTermDescription1, android.widget.TextView tvTermDescription2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvTermDescription1 = tvTermDescription1;
        this.tvTermDescription2 = tvTermDescription2;
    }

    public static ItemVasTermsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVasTermsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<ItemVasTermsBinding>inflateInternal(inflater, ru.albenix.amru.R.layout.item_vas_terms, root, attachToRoot, component);
    }
    public static ItemVasTermsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVasTermsBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // No parent and no attaching, so the caller must add the returned root itself.
        return androidx.databinding.ViewDataBinding.<ItemVasTermsBinding>inflateInternal(inflater, ru.albenix.amru.R.layout.item_vas_terms, null, false, component);
    }
    public static ItemVasTermsBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVasTermsBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from item_vas_terms.
        return (ItemVasTermsBinding)bind(component, view, ru.albenix.amru.R.layout.item_vas_terms);
    }
}
