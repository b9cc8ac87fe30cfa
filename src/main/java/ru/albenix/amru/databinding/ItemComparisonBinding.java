/*
 * Declares the abstract binding for the item_comparison layout. It has one ComparisonParameterView
 * and four bindable inputs: a ComparisonItem, a column width, a text size and a white flag. All of
 * these are boxed or references and may be null. A subclass supplies the setters, and each getter
 * returns the last value stored in its field. The inflate and bind factories resolve through
 * R.layout.item_comparison, and the shorter overloads supply DataBindingUtil's default component.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.adapter.comparison.ComparisonItem;
import ru.albenix.amru.ui.widgets.ComparisonParameterView;

public abstract class ItemComparisonBinding extends ViewDataBinding {
    @NonNull
    public final ComparisonParameterView cpvItem;
    @Bindable
    protected ComparisonItem mItem;
    @Bindable
    protected Float mColumnWidth;
    @Bindable
    protected Float mTextSize;
    @Bindable
    protected Boolean mIsWhite;

    /**
     * The single view arrives already located in the inflated layout. _localFieldCount sets how
     * many observable slots the subclass reserves.
     */
    protected ItemComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComparisonParameterView cpvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpvItem = cpvItem;
    }

    /**
     * A subclass decides how the item reaches cpvItem and when a rebind happens.
     */
    public abstract void setItem(@Nullable ComparisonItem item);

    @Nullable
    public ComparisonItem getItem() {
        return mItem;
    }

    /**
     * Boxed Float, so null is distinct from 0.
     */
    public abstract void setColumnWidth(@Nullable Float columnWidth);

    @Nullable
    public Float getColumnWidth() {
        return mColumnWidth;
    }

    /**
     * Boxed and nullable, like the column width.
     */
    public abstract void setTextSize(@Nullable Float textSize);

    @Nullable
    public Float getTextSize() {
        return mTextSize;
    }

    /**
     * Boxed Boolean, so null is distinct from false.
     */
    public abstract void setIsWhite(@Nullable Boolean isWhite);

    @Nullable
    public Boolean getIsWhite() {
        return mIsWhite;
    }

    @NonNull
    public static ItemComparisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComparisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_comparison, adding it to root only when attachToRoot is true.
        return ViewDataBinding.<ItemComparisonBinding>inflateInternal(inflater, R.layout.item_comparison, root, attachToRoot, component);
    }

    @NonNull
    public static ItemComparisonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComparisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false leave the view detached.
        return ViewDataBinding.<ItemComparisonBinding>inflateInternal(inflater, R.layout.item_comparison, null, false, component);
    }

    @NonNull
    public static ItemComparisonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComparisonBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout and casts the result to this type.
        return (ItemComparisonBinding)bind(component, view, R.layout.item_comparison);
    }
}
