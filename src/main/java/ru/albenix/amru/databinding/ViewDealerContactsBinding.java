/*
 * Holds the ten views of the view_dealer_contacts layout as public final fields and offers static
 * ways to get a binding: inflate a new tree, with or without a parent, or bind to a view that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those overloads
 * hand R.layout.view_dealer_contacts to ViewDataBinding. The constructor only stores references;
 * ViewDealerContactsBindingImpl, which calls it, decides which view goes into which field.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class ViewDealerContactsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flCircle;

    @NonNull
    public final FrameLayout flMap;

    @NonNull
    public final ImageView ivAdvertMap;

    @NonNull
    public final ImageView ivDealerLogo;

    @NonNull
    public final ImageView ivMapSnapshot;

    @NonNull
    public final LinearLayout llDealerContacts;

    @NonNull
    public final RelativeLayout rlDealerInfo;

    @NonNull
    public final RelativeLayout rlMap;

    @NonNull
    public final TextView tvAdvertDealerAddress;

    @NonNull
    public final TextView tvDealerName;

    /**
     * Called with views already found in the inflated tree; each argument is stored as is, and the
     * local field count goes to ViewDataBinding.
     */
    protected ViewDealerContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flCircle, FrameLayout flMap, ImageView ivAdvertMap, ImageView ivDealerLogo,
        ImageView ivMapSnapshot, LinearLayout llDealerContacts, RelativeLayout rlDealerInfo,
        RelativeLayout rlMap, TextView tvAdvertDealerAddress, TextView tvDealerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCircle = flCircle;
        this.flMap = flMap;
        this.ivAdvertMap = ivAdvertMap;
        this.ivDealerLogo = ivDealerLogo;
        this.ivMapSnapshot = ivMapSnapshot;
        this.llDealerContacts = llDealerContacts;
        this.rlDealerInfo = rlDealerInfo;
        this.rlMap = rlMap;
        this.tvAdvertDealerAddress = tvAdvertDealerAddress;
        this.tvDealerName = tvDealerName;
    }

    @NonNull
    public static ViewDealerContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding either way; with attachToRoot true the inflated tree is also added
        // to root as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDealerContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDealerContactsBinding>inflateInternal(inflater, R.layout.view_dealer_contacts, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add binding.getRoot() to a
     * container itself.
     */
    @NonNull
    public static ViewDealerContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDealerContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewDealerContactsBinding>inflateInternal(inflater, R.layout.view_dealer_contacts, null, false, component);
    }

    @NonNull
    public static ViewDealerContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDealerContactsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the shared bind returns the base ViewDataBinding type.
        return (ViewDealerContactsBinding)bind(component, view, R.layout.view_dealer_contacts);
    }

}
