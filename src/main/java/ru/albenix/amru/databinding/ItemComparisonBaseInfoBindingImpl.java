/*
 * Implements the comparison base-info binding. Each of six setters sets its own dirty bit and
 * requests a rebind. executeBindings pairs those bits with the setup bit 0x40 into masks, so each
 * view changes only when an input feeding it has changed. The price text is built with the Context
 * from Registry.registry(). Clicks on the info block go through mCallback7, which reads the
 * advert, position and listener at click time. The close listener is installed directly on the
 * view, so replacing it takes a rebind. No field is observed, and onFieldChange always returns
 * false.
 */
package ru.albenix.amru.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;
import ru.albenix.amru.net.clear.Registry;

public class ItemComparisonBaseInfoBindingImpl extends ItemComparisonBaseInfoBinding implements ru.albenix.amru.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemComparisonBaseInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views are expected, at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemComparisonBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means changes inside an Advert are not seen; the views update only
        // when setAdvert is called again. The indices map 3 to ivClose, 2 to ivPhoto, 1 to
        // llAdvertInfo, 5 to tvCarName and 4 to tvPrice.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.ivClose.setTag(null);
        this.ivPhoto.setTag(null);
        this.llAdvertInfo.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarName.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ru.albenix.amru.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (0x41, 0x48, 0x50, 0x60, 0x40) contains 0x40, so a
            // full invalidation rebinds every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through and return false. A wrong value type throws at the cast.
        if (BR.closeClick == variableId) {
            setCloseClick((android.view.View.OnClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.advertInfoClick == variableId) {
            setAdvertInfoClick((ru.albenix.amru.ui.listener.OnAdvertClickListener) variable);
        } else if (BR.photoWidth == variableId) {
            setPhotoWidth((Integer) variable);
        } else if (BR.advert == variableId) {
            setAdvert((ru.albenix.amru.model.Advert) variable);
        } else if (BR.photoHeight == variableId) {
            setPhotoHeight((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCloseClick(@Nullable android.view.View.OnClickListener CloseClick) {
        this.mCloseClick = CloseClick;
        synchronized (this) {
            // Bit 0x1 belongs to mask 0x41, so a new close listener is installed on ivClose at the
            // next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.closeClick);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // Bit 0x2 is in no mask, so a new position redraws nothing; it is read only when a
            // click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setAdvertInfoClick(@Nullable ru.albenix.amru.ui.listener.OnAdvertClickListener AdvertInfoClick) {
        this.mAdvertInfoClick = AdvertInfoClick;
        synchronized (this) {
            // Bit 0x4 is also in no mask, because the click callback reads the listener when it
            // fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.advertInfoClick);
        super.requestRebind();
    }

    public void setPhotoWidth(@Nullable Integer PhotoWidth) {
        this.mPhotoWidth = PhotoWidth;
        synchronized (this) {
            // For example, setPhotoWidth(240) sets 0x8, which matches mask 0x48. Only the width is
            // recomputed and applied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.photoWidth);
        super.requestRebind();
    }

    public void setAdvert(@Nullable ru.albenix.amru.model.Advert Advert) {
        this.mAdvert = Advert;
        synchronized (this) {
            // Bit 0x10 matches mask 0x50, which refreshes the photo, name and price together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.advert);
        super.requestRebind();
    }

    public void setPhotoHeight(@Nullable Integer PhotoHeight) {
        this.mPhotoHeight = PhotoHeight;
        synchronized (this) {
            // Bit 0x20 matches mask 0x60, which refreshes only the photo height.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.photoHeight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so no field notification can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener closeClick = mCloseClick;
        Integer photoWidth = mPhotoWidth;
        Integer photoWidthJavaLangObjectNull = null;
        int photoWidthAndroidDatabindingViewDataBindingSafeUnboxPhotoWidthInt0 = 0;
        ru.albenix.amru.model.Advert advert = mAdvert;
        java.util.ArrayList<ru.albenix.amru.model.PhotoCar> advertGetPhotos = null;
        java.lang.String advertGetBrandAndModel = null;
        ru.albenix.amru.model.PriceUnit advertPrices = null;
        Integer photoHeight = mPhotoHeight;
        Integer photoHeightJavaLangObjectNull = null;
        int photoHeightAndroidDatabindingViewDataBindingSafeUnboxPhotoHeightInt0 = 0;
        java.lang.CharSequence advertPricesGetPriceInRURRegistryRegistryGetContext = null;

        // safeUnbox turns a null width into 0, so clearing the width passes 0 to setLayoutWidth.
        if ((dirtyFlags & 0x48L) != 0) {


            photoWidthJavaLangObjectNull = photoWidth;
            photoWidthAndroidDatabindingViewDataBindingSafeUnboxPhotoWidthInt0 = androidx.databinding.ViewDataBinding.safeUnbox(photoWidthJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The Context is fetched whenever the advert bit or the setup bit is set, even if the
            // advert is null.
            Context context = Registry.registry().getContext();

            // With a null advert, the photos, name and prices stay null. The price text then
            // becomes null, which clears both TextViews.
            if (advert != null) {
                // read advert.photos
                advertGetPhotos = advert.getPhotos();
                // read advert.brandAndModel
                advertGetBrandAndModel = advert.getBrandAndModel();
                // read advert.prices
                advertPrices = advert.getPrices();
            }


            // read advert.prices.getPriceInRUR(ru.albenix.amru.net.clear.Registry.registry().getContext())
            advertPricesGetPriceInRURRegistryRegistryGetContext = (advertPrices) != (null) ? advertPrices.getPriceInRUR(context) : null;
        }
        // Works like the width: a null height becomes 0.
        if ((dirtyFlags & 0x60L) != 0) {


            photoHeightJavaLangObjectNull = photoHeight;
            photoHeightAndroidDatabindingViewDataBindingSafeUnboxPhotoHeightInt0 = androidx.databinding.ViewDataBinding.safeUnbox(photoHeightJavaLangObjectNull);
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {
            // Runs for a new close listener or a full invalidation. A null listener is passed
            // through to the view.
            this.ivClose.setOnClickListener(closeClick);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Applies the width computed above only when the width or setup bit is set, so a
            // height-only change leaves it alone.
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setLayoutWidth(this.ivPhoto, photoWidthAndroidDatabindingViewDataBindingSafeUnboxPhotoWidthInt0);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setLayoutHeight(this.ivPhoto, photoHeightAndroidDatabindingViewDataBindingSafeUnboxPhotoHeightInt0);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The photos list may be null when the advert is null; it is passed as is.
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.loadImage(this.ivPhoto, advertGetPhotos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, advertGetBrandAndModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, advertPricesGetPriceInRURRegistryRegistryGetContext);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // mCallback7 is fixed, so it is attached only on a full invalidation.
            this.llAdvertInfo.setOnClickListener(mCallback7);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // advert
        ru.albenix.amru.model.Advert advert = mAdvert;
        // Position
        Integer position = mPosition;
        // advertInfoClick
        ru.albenix.amru.ui.listener.OnAdvertClickListener advertInfoClick = mAdvertInfoClick;

        boolean androidxDatabindingViewDataBindingSafeUnboxAdvertInfoClickNull = false;

        // A null listener makes the click do nothing.
        androidxDatabindingViewDataBindingSafeUnboxAdvertInfoClickNull = (advertInfoClick) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxAdvertInfoClickNull) {




            // The advert and position are not checked, so either may reach the listener as null.
            advertInfoClick.onAdvertClick(advert, position);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): closeClick
    flag 1 (0x2L): Position
    flag 2 (0x4L): advertInfoClick
    flag 3 (0x8L): photoWidth
    flag 4 (0x10L): advert
    flag 5 (0x20L): photoHeight
    flag 6 (0x40L): null
    flag mapping end*/
}
