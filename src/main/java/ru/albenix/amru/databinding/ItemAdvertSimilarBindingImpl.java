/*
 * Fills a similar-advert card from one Advert plus favorite state. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind; executeBindings then applies only the views
 * tied to the bits that are set. The advert supplies the photo, name, price, mileage and a
 * certified badge, and the Registry viewed provider decides whether the texts are faded to half
 * alpha. The favorite button takes its enabled state, listener and liked state from the three
 * other variables. Text that needs a context uses the root view's context.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import ru.am.design.RectangleImageView;
import ru.am.likebutton.LikeButton;
import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.PhotoCar;
import ru.albenix.amru.model.PriceUnit;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.service.AbstractProvider;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public class ItemAdvertSimilarBindingImpl extends ItemAdvertSimilarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // cardView has an id but no bound expression, so mapBindings finds it by id and puts it in
        // slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 7);
    }

    /**
     * Bits: 0x1 item, 0x2 favoriteEnabled, 0x4 favoriteClick, 0x8 inFavorites, 0x10 full bind. The
     * field holds all ones until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    private final CardView mboundView0;

    private final ImageView mboundView3;

    public ItemAdvertSimilarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 to 6 for the layout's bound views, plus slot 7 for cardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }


    private ItemAdvertSimilarBindingImpl(DataBindingComponent bindingComponent,

            View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]

                , (RectangleImageView) bindings[1]
                , (LikeButton) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        this.ivPhoto.setTag(null);
        this.lbFavorite.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCarName.setTag(null);
        this.tvMileage.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask in executeBindings, so a full bind refreshes all views.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Advert) variable);
        } else if (BR.favoriteEnabled == variableId) {
            // The cast unboxes the value, so a null Boolean here throws NullPointerException; the
            // same holds for inFavorites below.
            setFavoriteEnabled((Boolean) variable);
        } else if (BR.favoriteClick == variableId) {
            setFavoriteClick((View.OnClickListener) variable);
        } else if (BR.inFavorites == variableId) {
            setInFavorites((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(Advert Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setFavoriteEnabled(boolean FavoriteEnabled) {
        this.mFavoriteEnabled = FavoriteEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.favoriteEnabled);
        super.requestRebind();
    }

    @Override
    public void setFavoriteClick(View.OnClickListener FavoriteClick) {
        this.mFavoriteClick = FavoriteClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favoriteClick);
        super.requestRebind();
    }

    @Override
    public void setInFavorites(boolean InFavorites) {
        this.mInFavorites = InFavorites;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.inFavorites);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock, so a setter called during the bind
            // schedules a new pass.
            mDirtyFlags = 0;
        }
        String itemFullCarName = null;
        float carNameViewedF0f = 0f;
        boolean itemIsCertified = false;
        CharSequence priceInRUR = null;
        ArrayList<PhotoCar> itemPhotos = null;
        CharSequence itemServeMileageMContext = null;
        String itemId = null;
        Advert item = mItem;
        boolean favoriteEnabled = mFavoriteEnabled;
        View.OnClickListener favoriteClick = mFavoriteClick;
        boolean inFavorites = mInFavorites;
        PriceUnit itemPrices = null;
        boolean dbContains = false;

        // 0x11 means an item change or a full bind. Changes that touch only the favorite state
        // skip the provider lookup and all item reads.
        if ((dirtyFlags & 0x11L) != 0) {
            AbstractProvider<Advert> viewedProvider = Registry.registry().getViewedProvider();

            if (item != null) {
                itemFullCarName = item.getFullCarName();
                itemIsCertified = item.isCertified();
                itemPrices = item.getPrices();
                itemId = item.getId();
                itemPhotos = item.getPhotos();
                // Mileage and price text use the root view's context rather than a bound variable.
                itemServeMileageMContext = item.getYearAndMileageInfo(getRoot().getContext());
            }


            if (itemPrices != null) {
                priceInRUR = itemPrices.getPriceInRUR(getRoot().getContext());
            }
            // Without a viewed provider the advert counts as not viewed. itemId is null when item
            // is null.
            if (viewedProvider != null) {
                dbContains = viewedProvider.contains(itemId);
            }
            // Local bits only: 0x40 means viewed, 0x20 means not viewed.
            if (dbContains) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }


            // already viewed adverts are drawn half transparent
            carNameViewedF0f = dbContains ? 0.5f : 1f;
        }
        // Each favorite variable has its own bit. For example, setInFavorites(true) sets 0x8,
        // matches only 0x18, and calls setLiked(true) without touching the item views.
        if ((dirtyFlags & 0x12L) != 0) {
            this.lbFavorite.setEnabled(favoriteEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.lbFavorite.setOnClickListener(favoriteClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.lbFavorite.setLiked(inFavorites);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapterHelper.loadImage(this.ivPhoto, itemPhotos);
            // mboundView3 is shown only for certified adverts.
            BindingAdapterHelper.setVisibility(this.mboundView3, itemIsCertified);
            TextViewBindingAdapter.setText(this.tvCarName, itemFullCarName);
            TextViewBindingAdapter.setText(this.tvMileage, itemServeMileageMContext);
            TextViewBindingAdapter.setText(this.tvPrice, priceInRUR);
            // setAlpha needs API 11. Example: a viewed advert gets 0.5 on all three texts, others
            // get 1.
            if (getBuildSdkInt() >= 11) {
                this.tvCarName.setAlpha(carNameViewedF0f);
                this.tvMileage.setAlpha(carNameViewedF0f);
                this.tvPrice.setAlpha(carNameViewedF0f);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }
}
