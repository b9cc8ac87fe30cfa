/*
 * Declares the view references and the item slot for the item_vas_package layout, plus static
 * factories that inflate the layout or bind to a view already inflated from it. Subclasses
 * implement setItem and fill the views from mItem. The included timer binding is registered as
 * contained in this one.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemVasPackageBinding extends ViewDataBinding {

    public final android.widget.Button bBuyService;
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView ivIcon;
    public final android.widget.LinearLayout llAdditoinalVases;
    public final ru.albenix.amru.databinding.LayoutDiscountTimerBinding llTimer;
    public final android.widget.LinearLayout llVasDescription;
    public final android.widget.TextView tvAdditionalServicesTitle;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvEndDate;
    public final android.widget.TextView tvHint;
    public final android.widget.TextView tvOldPrice;
    public final android.widget.TextView tvTitle;
    /**
     * The bound service; it stays null until setItem runs, and getItem returns it unchanged.
     */
    protected ru.albenix.amru.model.Service mItem;

    /**
     * _localFieldCount is the number of observed child slots the base class tracks; the concrete
     * subclass passes 1, for the timer.
     */
    protected ItemVasPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button bBuyService, android.widget.LinearLayout container, android.widget.ImageView ivIcon, android.widget.LinearLayout llAdditoinalVases, ru.albenix.amru.databinding.LayoutDiscountTimerBinding llTimer, android.widget.LinearLayout llVasDescription, android.widget.TextView tvAdditionalServicesTitle, android.widget.TextView tvDescription, android.widget.TextView tvEndDate, android.widget.TextView tvHint, android.widget.TextView tvOldPrice, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bBuyService = bBuyService;
        this.container = container;
        this.ivIcon = ivIcon;
        this.llAdditoinalVases = llAdditoinalVases;
        this.llTimer = llTimer;
        // Registers the included timer as a contained binding; the subclass later runs the timer's
        // pending bindings from its own executeBindings.
        setContainedBinding(this.llTimer);
        this.llVasDescription = llVasDescription;
        this.tvAdditionalServicesTitle = tvAdditionalServicesTitle;
        this.tvDescription = tvDescription;
        this.tvEndDate = tvEndDate;
        this.tvHint = tvHint;
        this.tvOldPrice = tvOldPrice;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(ru.albenix.amru.model.Service Item);
    public ru.albenix.amru.model.Service getItem() {
        return mItem;
    }

    /**
     * Uses the app-wide default binding component; attachToRoot follows the usual inflater rule
     * and adds the new root to the parent when true.
     */
    public static ItemVasPackageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload taking an explicit component; the three-argument inflate passes through
     * here, and it resolves to item_vas_package.
     */
    @Deprecated
    public static ItemVasPackageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<ItemVasPackageBinding>inflateInternal(inflater, ru.albenix.amru.R.layout.item_vas_package, root, attachToRoot, component);
    }
    public static ItemVasPackageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVasPackageBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself, and no parent layout params are applied.
        return androidx.databinding.ViewDataBinding.<ItemVasPackageBinding>inflateInternal(inflater, ru.albenix.amru.R.layout.item_vas_package, null, false, component);
    }
    public static ItemVasPackageBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVasPackageBinding bind(View view, Object component) {
        // Binds to a view that is already inflated; the cast assumes the view came from
        // item_vas_package.
        return (ItemVasPackageBinding)bind(component, view, ru.albenix.amru.R.layout.item_vas_package);
    }
}
