/*
 * Abstract binding for the item_advert_card layout. It holds thirteen view references and seven
 * variable fields, and leaves the setters to a subclass. Callers get an instance from inflate or
 * bind, then call the setters. The subclass implements those setters to store the value and mark
 * the views for rebinding, and each getter returns the last stored value.
 */
package ru.albenix.amru.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.likebutton.LikeButton;

public abstract class ItemAdvertCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivCertificate;
    @NonNull
    public final ru.am.likebutton.LikeButton lbFavorite;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvCompare;
    @NonNull
    public final android.widget.TextView tvDriveType;
    @NonNull
    public final android.widget.TextView tvEnginePower;
    @NonNull
    public final android.widget.TextView tvEngineVolAndType;
    @NonNull
    public final android.widget.TextView tvLastUpdate;
    @NonNull
    public final android.widget.TextView tvMileage;
    @NonNull
    public final android.widget.TextView tvOwnersCount;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvYear;
    // variables
    protected ru.albenix.amru.model.Certificate mCertificate;
    protected ru.albenix.amru.model.Advert mItem;
    protected Context mContext;
    protected ru.albenix.amru.service.advert.AdvertComparator mComparator;
    protected View.OnClickListener mComparisonClick;
    protected View.OnClickListener mFavoriteClick;
    protected View.OnClickListener mClick;

    /**
     * Stores each view reference as given. _localFieldCount is passed on to ViewDataBinding as the
     * number of observable fields the subclass tracks.
     */
    protected ItemAdvertCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCertificate
        , LikeButton lbFavorite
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
        this.ivCertificate = ivCertificate;
        this.lbFavorite = lbFavorite;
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
     * Each abstract setter must store its value in the matching protected field, because the
     * getter below reads only that field.
     */
    public abstract void setCertificate(@Nullable ru.albenix.amru.model.Certificate certificate);
    @Nullable
    public ru.albenix.amru.model.Certificate getCertificate() {
        return mCertificate;
    }

    public abstract void setItem(@Nullable ru.albenix.amru.model.Advert item);
    @Nullable
    public ru.albenix.amru.model.Advert getItem() {
        return mItem;
    }

    public abstract void setContext(@Nullable android.content.Context context);
    @Nullable
    public Context getContext() {
        return mContext;
    }

    public abstract void setComparator(@Nullable ru.albenix.amru.service.advert.AdvertComparator comparator);
    @Nullable
    public ru.albenix.amru.service.advert.AdvertComparator getComparator() {
        return mComparator;
    }

    public abstract void setComparisonClick(@Nullable View.OnClickListener comparisonClick);
    @Nullable
    public View.OnClickListener getComparisonClick() {
        return mComparisonClick;
    }

    public abstract void setFavoriteClick(@Nullable View.OnClickListener favoriteClick);
    @Nullable
    public View.OnClickListener getFavoriteClick() {
        return mFavoriteClick;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * With attachToRoot true, the inflated card is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemAdvertCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument selects the DataBindingComponent used for binding adapters; the
     * overload above passes the default one.
     */
    @NonNull
    @Deprecated
    public static ItemAdvertCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAdvertCardBinding>inflateInternal(inflater, ru.albenix.amru.R.layout.item_advert_card, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the card is neither attached nor given layout parameters from
     * a container.
     */
    @NonNull
    public static ItemAdvertCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdvertCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAdvertCardBinding>inflateInternal(inflater, ru.albenix.amru.R.layout.item_advert_card, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_advert_card instead of inflating a new one.
     */
    @NonNull
    public static ItemAdvertCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdvertCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view has to come from item_advert_card.
        return (ItemAdvertCardBinding)bind(component, view, ru.albenix.amru.R.layout.item_advert_card);
    }
}
