/*
 * Declares the views and bindable variables for the item_advert_list_2 layout, plus static
 * factories that inflate or bind it. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads that take one, and those hand
 * the layout id to ViewDataBinding's inflateInternal or bind. Each variable has a getter here and
 * an abstract setter, so storing a value and scheduling a rebind is up to the concrete subclass.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAdvertList2Binding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the views it receives, and is
     * declared non-null.
     */
    @NonNull
    public final ru.albenix.amru.ui.widgets.ComparisonLabelView clvCompare;
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final ru.am.likebutton.LikeButton lbFavorite;
    @NonNull
    public final android.widget.TextView tvCarInfo;
    @NonNull
    public final android.widget.TextView tvLastUpdate;
    @NonNull
    public final android.widget.TextView tvPrice;
    // variables
    @Bindable
    protected ru.albenix.amru.model.Certificate mCertificate;
    /**
     * These variables are protected so subclass setters can store them; each getter below returns
     * the last stored value, or null before any setter ran.
     */
    @Bindable
    protected ru.albenix.amru.model.Advert mItem;
    @Bindable
    protected android.content.Context mContext;
    @Bindable
    protected ru.albenix.amru.service.advert.AdvertComparator mComparator;
    @Bindable
    protected android.view.View.OnClickListener mComparisonClick;
    @Bindable
    protected android.view.View.OnClickListener mFavoriteClick;
    @Bindable
    protected android.view.View.OnClickListener mClick;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields
     * the subclass tracks, and the views arrive in the same order as the fields above.
     */
    protected ItemAdvertList2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.albenix.amru.ui.widgets.ComparisonLabelView clvCompare
        , android.widget.ImageView ivPhoto
        , ru.am.likebutton.LikeButton lbFavorite
        , android.widget.TextView tvCarInfo
        , android.widget.TextView tvLastUpdate
        , android.widget.TextView tvPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clvCompare = clvCompare;
        this.ivPhoto = ivPhoto;
        this.lbFavorite = lbFavorite;
        this.tvCarInfo = tvCarInfo;
        this.tvLastUpdate = tvLastUpdate;
        this.tvPrice = tvPrice;
    }
    /**
     * The abstract setters and plain getters come in pairs: setting stores the variable, and the
     * getter reads the protected field back.
     */
    public abstract void setCertificate(@Nullable ru.albenix.amru.model.Certificate Certificate);
    @Nullable
    public ru.albenix.amru.model.Certificate getCertificate() {
        return mCertificate;
    }
    public abstract void setItem(@Nullable ru.albenix.amru.model.Advert Item);
    @Nullable
    public ru.albenix.amru.model.Advert getItem() {
        return mItem;
    }
    public abstract void setContext(@Nullable android.content.Context Context);
    @Nullable
    public android.content.Context getContext() {
        return mContext;
    }
    public abstract void setComparator(@Nullable ru.albenix.amru.service.advert.AdvertComparator Comparator);
    @Nullable
    public ru.albenix.amru.service.advert.AdvertComparator getComparator() {
        return mComparator;
    }
    public abstract void setComparisonClick(@Nullable android.view.View.OnClickListener ComparisonClick);
    @Nullable
    public android.view.View.OnClickListener getComparisonClick() {
        return mComparisonClick;
    }
    public abstract void setFavoriteClick(@Nullable android.view.View.OnClickListener FavoriteClick);
    @Nullable
    public android.view.View.OnClickListener getFavoriteClick() {
        return mFavoriteClick;
    }
    public abstract void setClick(@Nullable android.view.View.OnClickListener Click);
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }
    @NonNull
    public static ItemAdvertList2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // For example, an adapter calling inflate(inflater, parent, false) gets a row built with
        // the default component and not yet attached to parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdvertList2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated row is added to root; with false, root is used only
        // for layout params, as LayoutInflater does.
        return ViewDataBinding.<ItemAdvertList2Binding>inflateInternal(inflater, ru.albenix.amru.R.layout.item_advert_list_2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAdvertList2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdvertList2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view's layout params from the
        // XML are not applied, as with LayoutInflater.
        return ViewDataBinding.<ItemAdvertList2Binding>inflateInternal(inflater, ru.albenix.amru.R.layout.item_advert_list_2, null, false, component);
    }
    @NonNull
    public static ItemAdvertList2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdvertList2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding for this layout id,
        // matched to this class.
        return (ItemAdvertList2Binding)bind(component, view, ru.albenix.amru.R.layout.item_advert_list_2);
    }
}
