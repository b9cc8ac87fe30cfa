/*
 * Exposes the VIN check layout's button, email field, options container and example-history text,
 * plus an Advert variable. It also offers static factories that inflate the layout or wrap an
 * existing view of it. The subclass implements setAdvert and builds the screen title from the
 * advert; getAdvert returns whatever was last set.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.design.fieldviews.EditFieldView;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;

public abstract class FragmentCheckVinBinding extends ViewDataBinding {
    /**
     * Non-null view references, assigned once in the constructor.
     */
    @NonNull
    public final Button bBuyFullReport;
    @NonNull
    public final EditFieldView edtEmail;
    @NonNull
    public final LinearLayout llVinHistoryOptions;
    @NonNull
    public final TextView tvExampleVinHistory;
    /**
     * Set only through the subclass's setAdvert; null until then.
     */
    protected Advert mAdvert;

    protected FragmentCheckVinBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bBuyFullReport, EditFieldView edtEmail, LinearLayout llVinHistoryOptions, TextView tvExampleVinHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bBuyFullReport = bBuyFullReport;
        this.edtEmail = edtEmail;
        this.llVinHistoryOptions = llVinHistoryOptions;
        this.tvExampleVinHistory = tvExampleVinHistory;
    }

    public static FragmentCheckVinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCheckVinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_check_vin through inflateInternal, which returns the
        // implementation class for that layout.
        return ViewDataBinding.<FragmentCheckVinBinding>inflateInternal(inflater, R.layout.fragment_check_vin, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCheckVinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCheckVinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so no parent layout params apply.
        return ViewDataBinding.<FragmentCheckVinBinding>inflateInternal(inflater, R.layout.fragment_check_vin, null, false, component);
    }

    public static FragmentCheckVinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCheckVinBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout.
        return (FragmentCheckVinBinding) bind(component, view, R.layout.fragment_check_vin);
    }

    /**
     * The subclass stores the advert and schedules a rebind of the title; null is allowed.
     */
    public abstract void setAdvert(@Nullable Advert advert);

    @Nullable
    public Advert getAdvert() {
        return mAdvert;
    }
}
