/*
 * Declares the view references and variable fields of the colored advert list row and leaves every
 * variable setter abstract, so a concrete binding decides how each change reaches the views. The
 * getters return the protected fields directly, and nothing in this class writes them. The static
 * inflate and bind methods create or attach a binding for R.layout.item_advert_list_colored. The
 * overloads without a component pass DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.model.StatCategory;
import ru.albenix.amru.service.advert.AdvertComparator;

public abstract class ItemAdvertListColoredBinding extends ViewDataBinding {
    /**
     * View fields are final and set once in the constructor, so they can be read right after
     * inflation or bind.
     */
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final TableLayout tlDescription;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvDriveType;
    @NonNull
    public final TextView tvEnginePower;
    @NonNull
    public final TextView tvEngineVolAndType;
    @NonNull
    public final TextView tvGeneration;
    @NonNull
    public final TextView tvMileage;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTransmission;
    @NonNull
    public final TextView tvYear;
    // variables
    @Nullable
    protected Advert mItem;
    /**
     * Every variable is nullable, so null is a valid input for a setter and a possible result from
     * a getter.
     */
    @Nullable
    protected StatCategory mStatCategory;
    @Nullable
    protected Context mContext;
    @Nullable
    protected AdvertComparator mComparator;
    @Nullable
    protected View.OnClickListener mComparisonClick;
    @Nullable
    protected View.OnClickListener mFavoriteClick;
    @Nullable
    protected View.OnClickListener mClick;
    @Nullable
    protected Certificate mCertificate;

    /**
     * Views arrive in a fixed positional order; swapping two of the same type would still compile
     * but would bind the wrong widgets.
     */
    protected ItemAdvertListColoredBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLocation
        , ImageView ivPhoto
        , TableLayout tlDescription
        , TextView tvCarName
        , TextView tvCity
        , TextView tvDriveType
        , TextView tvEnginePower
        , TextView tvEngineVolAndType
        , TextView tvGeneration
        , TextView tvMileage
        , TextView tvNote
        , TextView tvPrice
        , TextView tvTransmission
        , TextView tvYear
    ) {
        // _localFieldCount tells the base class how many observable fields the concrete binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLocation = ivLocation;
        this.ivPhoto = ivPhoto;
        this.tlDescription = tlDescription;
        this.tvCarName = tvCarName;
        this.tvCity = tvCity;
        this.tvDriveType = tvDriveType;
        this.tvEnginePower = tvEnginePower;
        this.tvEngineVolAndType = tvEngineVolAndType;
        this.tvGeneration = tvGeneration;
        this.tvMileage = tvMileage;
        this.tvNote = tvNote;
        this.tvPrice = tvPrice;
        this.tvTransmission = tvTransmission;
        this.tvYear = tvYear;
    }
    /**
     * The setter is abstract, so how a change marks views for rebinding is defined only in the
     * concrete binding; the getter returns the stored field.
     */
    public abstract void setItem(@Nullable Advert Item);
    @Nullable
    public Advert getItem() {
        return mItem;
    }
    /**
     * StatCategory has an abstract setter like the other variables; its getter is further below.
     */
    public abstract void setStatCategory(@Nullable StatCategory StatCategory);
    public abstract void setContext(@Nullable Context Context);
    @Nullable
    public Context getContext() {
        return mContext;
    }
    public abstract void setComparator(@Nullable AdvertComparator Comparator);
    @Nullable
    public AdvertComparator getComparator() {
        return mComparator;
    }
    public abstract void setComparisonClick(@Nullable View.OnClickListener ComparisonClick);
    @Nullable
    public View.OnClickListener getComparisonClick() {
        return mComparisonClick;
    }
    public abstract void setFavoriteClick(@Nullable View.OnClickListener FavoriteClick);
    @Nullable
    public View.OnClickListener getFavoriteClick() {
        return mFavoriteClick;
    }
    public abstract void setClick(@Nullable View.OnClickListener Click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
    public abstract void setCertificate(@Nullable Certificate Certificate);
    @Nullable
    public StatCategory getStatCategory() {
        return mStatCategory;
    }
    @Nullable
    public Certificate getCertificate() {
        return mCertificate;
    }
    @NonNull
    public static ItemAdvertListColoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdvertListColoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout and returns its binding; root is passed
        // through for layout params, and the view is attached only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ItemAdvertListColoredBinding>inflateInternal(inflater, R.layout.item_advert_list_colored, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAdvertListColoredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdvertListColoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed and attachToRoot is false, so the returned root is not attached
        // anywhere.
        return androidx.databinding.ViewDataBinding.<ItemAdvertListColoredBinding>inflateInternal(inflater, R.layout.item_advert_list_colored, null, false, component);
    }
    @NonNull
    public static ItemAdvertListColoredBinding bind(@NonNull View view) {
        // Attaches to a view that already exists; the view should come from
        // item_advert_list_colored, since the layout id passed is fixed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdvertListColoredBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding, so it is cast to this type.
        return (ItemAdvertListColoredBinding)bind(component, view, R.layout.item_advert_list_colored);
    }
}
