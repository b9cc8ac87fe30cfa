/*
 * Declares the binding for the item_advert_list layout: fourteen view references and seven
 * bindable variables, plus static factories that inflate the layout or bind an already inflated
 * view. Subclasses implement the abstract setters, which write the protected fields. The getters
 * here only return those fields and never trigger a rebind. Every factory goes through
 * ViewDataBinding and casts the result to this type.
 */
package ru.albenix.amru.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.likebutton.LikeButton;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.service.advert.AdvertComparator;

/**
 * Abstract: the seven setters and the logic that pushes values into views must come from a
 * subclass.
 */
public abstract class ItemAdvertListBinding extends ViewDataBinding {
    /**
     * Final references fixed once in the constructor, so callers reach each view directly without
     * a lookup.
     */
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final LikeButton lbFavorite;
    @NonNull
    public final TableLayout tlDescription;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCompare;
    @NonNull
    public final TextView tvDriveType;
    @NonNull
    public final TextView tvEnginePower;
    @NonNull
    public final TextView tvEngineVolAndType;
    @NonNull
    public final TextView tvLastUpdate;
    @NonNull
    public final TextView tvMileage;
    @NonNull
    public final TextView tvOwnersCount;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvYear;
    @Bindable
    protected Advert mItem;
    @Bindable
    protected View.OnClickListener mFavoriteClick;
    @Bindable
    protected View.OnClickListener mComparisonClick;
    @Bindable
    protected Context mContext;
    @Bindable
    protected Certificate mCertificate;
    @Bindable
    protected AdvertComparator mComparator;
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding; the views are stored in the order
     * received, so a caller must pass them in parameter order, as several share the TextView type
     * and a swap would not be caught.
     */
    protected ItemAdvertListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPhoto
        , LikeButton lbFavorite
        , TableLayout tlDescription
        , TextView tvCarName
        , TextView tvCity
        , TextView tvCompare
        , TextView tvDriveType
        , TextView tvEnginePower
        , TextView tvEngineVolAndType
        , TextView tvLastUpdate
        , TextView tvMileage
        , TextView tvOwnersCount
        , TextView tvPrice
        , TextView tvYear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.lbFavorite = lbFavorite;
        this.tlDescription = tlDescription;
        this.tvCarName = tvCarName;
        this.tvCity = tvCity;
        this.tvCompare = tvCompare;
        this.tvDriveType = tvDriveType;
        this.tvEnginePower = tvEnginePower;
        this.tvEngineVolAndType = tvEngineVolAndType;
        this.tvLastUpdate = tvLastUpdate;
        this.tvMileage = tvMileage;
        this.tvOwnersCount = tvOwnersCount;
        this.tvPrice = tvPrice;
        this.tvYear = tvYear;
    }
    /**
     * Getters read the field directly, so a value set through a setter is returned even before the
     * views are rebound.
     */
    public abstract void setItem(@Nullable Advert item);
    @Nullable
    public Advert getItem() {
        return mItem;
    }

    public abstract void setFavoriteClick(@Nullable View.OnClickListener favoriteClick);
    @Nullable
    public View.OnClickListener getFavoriteClick() {
        return mFavoriteClick;
    }

    public abstract void setComparisonClick(@Nullable View.OnClickListener comparisonClick);
    @Nullable
    public View.OnClickListener getComparisonClick() {
        return mComparisonClick;
    }

    public abstract void setContext(@Nullable Context context);
    @Nullable
    public Context getContext() {
        return mContext;
    }

    public abstract void setCertificate(@Nullable Certificate certificate);
    @Nullable
    public Certificate getCertificate() {
        return mCertificate;
    }

    public abstract void setComparator(@Nullable AdvertComparator comparator);
    @Nullable
    public AdvertComparator getComparator() {
        return mComparator;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Uses the default component registered on DataBindingUtil, which is null unless one was set.
     */
    @NonNull
    public static ItemAdvertListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the row is added to root; the cast holds only if the layout's binding
     * is this type or a subclass of it.
     */
    @NonNull
    @Deprecated
    public static ItemAdvertListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAdvertListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_advert_list, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the inflated view is not attached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static ItemAdvertListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdvertListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemAdvertListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_advert_list, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from item_advert_list instead of inflating a new one.
     */
    @NonNull
    public static ItemAdvertListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdvertListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemAdvertListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_advert_list);
    }
}
