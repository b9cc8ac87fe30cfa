/*
 * Exposes the radio group and its three display-type buttons (cards, grid and list) from
 * layout_advert_list_display_type, with static factories that inflate the layout or bind a view
 * already inflated from it. No data variable is declared, so checking a button and reacting to the
 * choice are up to code that holds these references.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutAdvertListDisplayTypeBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatRadioButton rbDisplayCards;
    public final androidx.appcompat.widget.AppCompatRadioButton rbDisplayGrid;
    public final androidx.appcompat.widget.AppCompatRadioButton rbDisplayList;
    public final android.widget.RadioGroup rgDisplayType;

    /**
     * Stores the views in the order given; the three buttons share one type, so callers must match
     * each one to its parameter name, because a swapped pair still compiles.
     */
    protected LayoutAdvertListDisplayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatRadioButton rbDisplayCards, androidx.appcompat.widget.AppCompatRadioButton rbDisplayGrid, androidx.appcompat.widget.AppCompatRadioButton rbDisplayList, android.widget.RadioGroup rgDisplayType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbDisplayCards = rbDisplayCards;
        this.rbDisplayGrid = rbDisplayGrid;
        this.rbDisplayList = rbDisplayList;
        this.rgDisplayType = rgDisplayType;
    }

    /**
     * Default-component inflate that passes through the deprecated four-argument overload.
     */
    public static LayoutAdvertListDisplayTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAdvertListDisplayTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutAdvertListDisplayTypeBinding>inflateInternal(inflater, ru.albenix.amru.R.layout.layout_advert_list_display_type, root, attachToRoot, component);
    }
    public static LayoutAdvertListDisplayTypeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAdvertListDisplayTypeBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the caller must add the root and supply its layout params.
        return androidx.databinding.ViewDataBinding.<LayoutAdvertListDisplayTypeBinding>inflateInternal(inflater, ru.albenix.amru.R.layout.layout_advert_list_display_type, null, false, component);
    }
    public static LayoutAdvertListDisplayTypeBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAdvertListDisplayTypeBinding bind(View view, Object component) {
        // Binds to a view that is already inflated; the cast assumes it came from
        // layout_advert_list_display_type.
        return (LayoutAdvertListDisplayTypeBinding)bind(component, view, ru.albenix.amru.R.layout.layout_advert_list_display_type);
    }
}
