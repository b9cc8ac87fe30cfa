/*
 * Declares the abstract binding for the item_comparison_base_info layout. It exposes close, photo,
 * info-block, car-name and price views, plus six bindable inputs: position, advert, an advert-info
 * click listener, a close click listener, and photo width and height. Subclass setters store these
 * inputs, and each getter returns the last stored value or null. The inflate and bind factories
 * all resolve through R.layout.item_comparison_base_info, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package ru.albenix.amru.databinding;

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
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.ui.listener.OnAdvertClickListener;

public abstract class ItemComparisonBaseInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final LinearLayout llAdvertInfo;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvPrice;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected Advert mAdvert;
    @Bindable
    protected OnAdvertClickListener mAdvertInfoClick;
    @Bindable
    protected View.OnClickListener mCloseClick;
    @Bindable
    protected Integer mPhotoWidth;
    @Bindable
    protected Integer mPhotoHeight;

    /**
     * The argument order matters. ivClose and ivPhoto are both ImageViews, and tvCarName and
     * tvPrice are both TextViews, so swapping either pair compiles but binds the wrong view.
     */
    protected ItemComparisonBaseInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivClose, ImageView ivPhoto, LinearLayout llAdvertInfo,
        TextView tvCarName, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivPhoto = ivPhoto;
        this.llAdvertInfo = llAdvertInfo;
        this.tvCarName = tvCarName;
        this.tvPrice = tvPrice;
    }

    /**
     * Boxed and nullable. The implementation in this document hands it unchanged to the advert
     * click listener.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * The advert supplies the photos, brand and model, and price shown in this row.
     */
    public abstract void setAdvert(@Nullable Advert advert);

    @Nullable
    public Advert getAdvert() {
        return mAdvert;
    }

    /**
     * The listener receives the current advert and position when the info block is clicked.
     */
    public abstract void setAdvertInfoClick(@Nullable OnAdvertClickListener advertInfoClick);

    @Nullable
    public OnAdvertClickListener getAdvertInfoClick() {
        return mAdvertInfoClick;
    }

    /**
     * A plain View listener for the close image; it receives only the clicked view.
     */
    public abstract void setCloseClick(@Nullable View.OnClickListener closeClick);

    @Nullable
    public View.OnClickListener getCloseClick() {
        return mCloseClick;
    }

    /**
     * Boxed. The implementation unboxes null to 0 before applying it as the photo width.
     */
    public abstract void setPhotoWidth(@Nullable Integer photoWidth);

    @Nullable
    public Integer getPhotoWidth() {
        return mPhotoWidth;
    }

    /**
     * Follows the same null-to-0 rule as the width, applied to the photo height.
     */
    public abstract void setPhotoHeight(@Nullable Integer photoHeight);

    @Nullable
    public Integer getPhotoHeight() {
        return mPhotoHeight;
    }

    @NonNull
    public static ItemComparisonBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComparisonBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_comparison_base_info, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<ItemComparisonBaseInfoBinding>inflateInternal(inflater, R.layout.item_comparison_base_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemComparisonBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComparisonBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false leave the view detached.
        return ViewDataBinding.<ItemComparisonBaseInfoBinding>inflateInternal(inflater, R.layout.item_comparison_base_info, null, false, component);
    }

    @NonNull
    public static ItemComparisonBaseInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemComparisonBaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view from this layout instead of inflating a new one.
        return (ItemComparisonBaseInfoBinding)bind(component, view, R.layout.item_comparison_base_info);
    }
}
