/*
 * Declares the view references and the progressState variable for the car price certificate
 * layout. It also offers static factories that either inflate that layout or wrap an already
 * inflated view. The concrete subclass receives the views from mapBindings and implements
 * setProgressState; getProgressState returns the stored value.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class FragmentCarPriceCertificateBinding extends ViewDataBinding {
    /**
     * Public final view references, assigned once by the constructor from the subclass's mapped
     * slots.
     */
    @NonNull
    public final Button bProceed;
    @NonNull
    public final Button bSkip;
    @NonNull
    public final FrameLayout flCarpiceDetails;
    @NonNull
    public final TextView tvSpecialProposal;
    /**
     * Written only by the subclass setter; null until it is first set.
     */
    protected Boolean mProgressState;

    protected FragmentCarPriceCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bProceed, Button bSkip, FrameLayout flCarpiceDetails, TextView tvSpecialProposal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bProceed = bProceed;
        this.bSkip = bSkip;
        this.flCarpiceDetails = flCarpiceDetails;
        this.tvSpecialProposal = tvSpecialProposal;
    }

    public static FragmentCarPriceCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. attachToRoot keeps the usual
        // LayoutInflater meaning: when true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCarPriceCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_car_price_certificate through the data
        // binding library, which picks the matching implementation class; the result is returned
        // as this type.
        return ViewDataBinding.<FragmentCarPriceCertificateBinding>inflateInternal(inflater, R.layout.fragment_car_price_certificate, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCarPriceCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCarPriceCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return ViewDataBinding.<FragmentCarPriceCertificateBinding>inflateInternal(inflater, R.layout.fragment_car_price_certificate, null, false, component);
    }

    public static FragmentCarPriceCertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarPriceCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentCarPriceCertificateBinding) bind(component, view, R.layout.fragment_car_price_certificate);
    }

    /**
     * Implemented by the subclass; accepts null.
     */
    public abstract void setProgressState(@Nullable Boolean progressState);

    @Nullable
    public Boolean getProgressState() {
        return mProgressState;
    }
}
