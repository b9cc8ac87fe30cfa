/*
 * Defines the typed binding for a price statistics popup, which shows a car image along with the
 * car's name, generation, price and extra info. A single bindable PopupData holds everything
 * shown. This base class stores and returns it, while the subclass setter flags it and requests a
 * rebind. Static inflate and bind overloads create or attach the binding, and those without a
 * component argument use the default component from DataBindingUtil.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatPopup;

public abstract class ViewPriceStatPopupBinding extends ViewDataBinding {
    /**
     * These view references are final and come from the view array the subclass maps.
     */
    @NonNull
    public final ImageView ivCar;
    @NonNull
    public final TextView tvCarAdditionInfo;
    @NonNull
    public final TextView tvCarGeneration;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvCarPrice;
    /**
     * This is the one bound value; when it is null, the next pass sets every text and the image
     * source to null.
     */
    @Bindable
    protected PriceStatPopup.PopupData mData;

    protected ViewPriceStatPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCar, TextView tvCarAdditionInfo, TextView tvCarGeneration, TextView tvCarName, TextView tvCarPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCar = ivCar;
        this.tvCarAdditionInfo = tvCarAdditionInfo;
        this.tvCarGeneration = tvCarGeneration;
        this.tvCarName = tvCarName;
        this.tvCarPrice = tvCarPrice;
    }

    /**
     * Abstract so the implementing subclass can mark its dirty bit and request a rebind.
     */
    public abstract void setData(@Nullable PriceStatPopup.PopupData data);

    @Nullable
    public PriceStatPopup.PopupData getData() {
        return mData;
    }

    @NonNull
    public static ViewPriceStatPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPriceStatPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_price_stat_popup; the view is added to root only when attachToRoot is
        // true.
        return (ViewPriceStatPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_price_stat_popup, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPriceStatPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPriceStatPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the popup view is inflated detached.
        return (ViewPriceStatPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_price_stat_popup, null, false, component);
    }

    public static ViewPriceStatPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPriceStatPopupBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPriceStatPopupBinding)bind(component, view, R.layout.view_price_stat_popup);
    }


}
