/*
 * Defines the typed binding for one price legend row: a circle image, a text view, a counter text
 * view and a right arrow image inside a linear layout. Six bindable values drive those views. This
 * base class only stores and returns them, while the subclass setters store each value, flag it
 * and request a rebind. Static inflate and bind overloads create or attach the binding, and each
 * variant without a component argument passes the default component from DataBindingUtil.
 */
package ru.albenix.amru.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class ViewPriceLegendItemBinding extends ViewDataBinding {
    /**
     * These final view references are set once in the constructor, from the view array the
     * subclass maps.
     */
    @NonNull
    public final ImageView ivArrowRignt;
    @NonNull
    public final ImageView ivCircle;
    @NonNull
    public final LinearLayout llViewPriceLegend;
    @NonNull
    public final TextView tvCounter;
    @NonNull
    public final TextView tvText;
    @Bindable
    protected Boolean mCounterVisible;
    @Bindable
    protected Boolean mArrowVisible;
    @Bindable
    protected Drawable mCircleDrawableVar;
    @Bindable
    protected CharSequence mLegendText;
    @Bindable
    protected String mCounterText;
    @Bindable
    protected Drawable mArrowRightDrawableVar;

    protected ViewPriceLegendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrowRignt, ImageView ivCircle, LinearLayout llViewPriceLegend, TextView tvCounter, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrowRignt = ivArrowRignt;
        this.ivCircle = ivCircle;
        this.llViewPriceLegend = llViewPriceLegend;
        this.tvCounter = tvCounter;
        this.tvText = tvText;
    }

    /**
     * The setters are abstract so the implementing subclass can mark a separate dirty bit for each
     * value before it requests a rebind.
     */
    public abstract void setCounterVisible(@Nullable Boolean counterVisible);

    public abstract void setArrowVisible(@Nullable Boolean arrowVisible);

    public abstract void setCircleDrawableVar(@Nullable Drawable circleDrawableVar);

    public abstract void setLegendText(@Nullable CharSequence legendText);

    public abstract void setCounterText(@Nullable String counterText);

    public abstract void setArrowRightDrawableVar(@Nullable Drawable arrowRightDrawableVar);

    /**
     * Each getter returns the last value set, which stays null until its setter is called, and
     * none of them reads the views back.
     */
    @Nullable
    public Boolean getCounterVisible() {
        return mCounterVisible;
    }

    @Nullable
    public Boolean getArrowVisible() {
        return mArrowVisible;
    }

    @Nullable
    public Drawable getCircleDrawableVar() {
        return mCircleDrawableVar;
    }

    @Nullable
    public CharSequence getLegendText() {
        return mLegendText;
    }

    @Nullable
    public String getCounterText() {
        return mCounterText;
    }

    @Nullable
    public Drawable getArrowRightDrawableVar() {
        return mArrowRightDrawableVar;
    }

    @NonNull
    public static ViewPriceLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates view_price_legend_item and returns its binding; the view is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static ViewPriceLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewPriceLegendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_price_legend_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPriceLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPriceLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached.
        return (ViewPriceLegendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_price_legend_item, null, false, component);
    }

    public static ViewPriceLegendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPriceLegendItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this row layout.
        return (ViewPriceLegendItemBinding)bind(component, view, R.layout.view_price_legend_item);
    }


}
