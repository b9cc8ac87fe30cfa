/*
 * Binds an advert card layout of twelve views to seven variables: the advert item, a context, a
 * certificate, a comparator and three click listeners. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. Bit 0x80 means everything is stale; invalidateAll
 * sets it, and the constructor calls invalidateAll, so the first pass fills every view. Bits above
 * 0x80 live only inside one executeBindings call and record which branch of a derived value was
 * taken, such as whether the VIN is checked.
 */
package ru.albenix.amru.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import ru.am.likebutton.LikeButton;
import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.model.PhotoCar;
import ru.albenix.amru.model.PriceUnit;
import ru.albenix.amru.model.advert.AdvertBadges;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.service.FavoritesProvider;
import ru.albenix.amru.service.advert.AdvertComparator;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public class ItemAdvertCard1BindingImpl extends ItemAdvertCard1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: the layout has no included layouts and no views found only by id,
        // so mapBindings locates all twelve views through their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cvCard;
    @NonNull
    private final android.widget.ImageView ivPhoto;
    @NonNull
    private final android.widget.RelativeLayout layoutCertificate;
    @NonNull
    private final android.widget.TextView tvBadge;

    /**
     * mapBindings walks the root and collects the twelve tagged views into an array indexed by
     * their position in the layout, which the private constructor unpacks.
     */
    public ItemAdvertCard1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Indices 0, 1, 5 and 7 go to this class's own card, photo, certificate layout and badge
     * fields, and the rest go to the superclass in its parameter order. The 0 is the count of
     * observable fields, which matches onFieldChange ignoring every change.
     */
    private ItemAdvertCard1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LikeButton) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            );
        // Each bound view's tag is cleared once it has been mapped, so no view keeps the binding
        // marker.
        this.ivCertificate.setTag(null);
        this.lbFavorite.setTag(null);
        this.cvCard = (CardView) bindings[0];
        this.cvCard.setTag(null);
        this.ivPhoto = (ImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.layoutCertificate = (RelativeLayout) bindings[5];
        this.layoutCertificate.setTag(null);
        this.tvBadge = (TextView) bindings[7];
        this.tvBadge.setTag(null);
        this.tvCarInfo.setTag(null);
        this.tvCarName.setTag(null);
        this.tvCity.setTag(null);
        this.tvCompare.setTag(null);
        this.tvLastUpdate.setTag(null);
        this.tvPrice.setTag(null);
        // Ties the root view to this binding, then schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than ORing it in, which replaces the all-ones starting value with a
     * single meaning: every variable counts as changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, and again after any
     * setter runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on a BR id. An unknown id returns false and changes nothing. A value of the wrong
     * type for a known id throws ClassCastException at the cast. A null value is stored like any
     * other.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.albenix.amru.model.Advert) variable);
        }
        else if (BR.favoriteClick == variableId) {
            setFavoriteClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.comparisonClick == variableId) {
            setComparisonClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (BR.certificate == variableId) {
            setCertificate((ru.albenix.amru.model.Certificate) variable);
        }
        else if (BR.comparator == variableId) {
            setComparator((ru.albenix.amru.service.advert.AdvertComparator) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All seven setters follow one pattern: write the field, set one bit under the lock, notify,
     * request a rebind. The bits are item 0x1, favoriteClick 0x2, comparisonClick 0x4, context
     * 0x8, certificate 0x10, comparator 0x20 and click 0x40. Setting the same value again still
     * marks the views dirty.
     */
    @Override
    public void setItem(@Nullable ru.albenix.amru.model.Advert Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setFavoriteClick(@Nullable android.view.View.OnClickListener FavoriteClick) {
        this.mFavoriteClick = FavoriteClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.favoriteClick);
        super.requestRebind();
    }
    @Override
    public void setComparisonClick(@Nullable android.view.View.OnClickListener ComparisonClick) {
        this.mComparisonClick = ComparisonClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comparisonClick);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setCertificate(@Nullable ru.albenix.amru.model.Certificate Certificate) {
        this.mCertificate = Certificate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.certificate);
        super.requestRebind();
    }
    @Override
    public void setComparator(@Nullable ru.albenix.amru.service.advert.AdvertComparator Comparator) {
        this.mComparator = Comparator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.comparator);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is nothing to react to and no rebind is ever
     * requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during this pass sets
        // its bit again for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Advert item = mItem;
        View.OnClickListener favoriteClick = mFavoriteClick;
        View.OnClickListener comparisonClick = mComparisonClick;
        Context context = mContext;
        Certificate certificate = mCertificate;
        AdvertComparator comparator = mComparator;
        View.OnClickListener click = mClick;
        String itemCarNameAndGenerationAndYear = null;
        String itemActualizationDate = null;
        AdvertBadges itemBadges = null;
        String itemYoulaId = null;
        String itemCity = null;
        ArrayList<PhotoCar> itemPhotos = null;
        boolean itemBadgesBestEquipment = false;
        boolean itemVinChecked = false;
        PriceUnit itemPrices = null;
        String itemId = null;
        String infoWithoutNameGenerationYearContext = null;
        CharSequence itemPricesPriceInRURContext = null;
        String compareText = null;
        boolean itemFavorite = false;
        boolean vinCheckedOrBestEquipment = false;
        boolean bestEquipmentWithoutVin = false;
        boolean itemCertified = false;
        String badgeText = null;
        Drawable certificateDrawable = null;
        boolean certificateVisible;

        // 0xb9 covers item, context, certificate, comparator and a full rebind, which are the
        // inputs of every derived value below.
        if ((dirtyFlags & 0xb9L) != 0) {
            // 0x81 means the item changed or everything is stale. With a null item these values
            // stay null or false, so the views are cleared rather than left with old text.
            if ((dirtyFlags & 0x81L) != 0) {
                if (item != null) {
                    itemCarNameAndGenerationAndYear = item.getCarNameAndGenerationAndYear();
                    itemActualizationDate = item.getActualizationDate();
                    itemBadges = item.getBadges();
                    itemYoulaId = item.getYoulaId();
                    itemCity = item.getCity();
                    itemPhotos = item.getPhotos();
                }
                if (itemBadges != null) {
                    // read item.badges.bestEquipment
                    itemBadgesBestEquipment = itemBadges.isBestEquipment();
                }
                // Records the best-equipment branch for the icon choice later on: 0x20000 when
                // true, 0x10000 when false.
                if (itemBadgesBestEquipment) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (itemBadgesBestEquipment) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0x89L) != 0 && item != null) {
                // read item.prices
                itemPrices = item.getPrices();
            }
            if ((dirtyFlags & 0xa1L) != 0 && item != null) {
                // read item.id
                itemId = item.getId();
            }
            // 0x91 adds the certificate to the item. An unchecked VIN sets 0x4000, which later
            // enables the re-read of best equipment, the best-equipment badge text and the
            // certificate-title badge.
            if ((dirtyFlags & 0x91L) != 0) {
                if (item != null) {
                    // read item.isVinChecked()
                    itemVinChecked = item.isVinChecked();
                }
                if (itemVinChecked) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Info and price text also depend on the context, so a change to the context alone
        // recomputes them. When the item is null, itemPrices stays null and the price is cleared.
        if ((dirtyFlags & 0x89L) != 0) {
                if (item != null) {
                    // read item.infoWithoutNameGenerationYear(context)
                    infoWithoutNameGenerationYearContext = item.getInfoWithoutNameGenerationYear(context);
                }
                if (itemPrices != null) {
                    // read item.prices.priceInRUR(context)
                    itemPricesPriceInRURContext = itemPrices.getPriceInRUR(context);
                }
        }
        // A null comparator counts as not comparing and gives the add text. For example, if
        // comparator.has returns true for the item's id, the text becomes comparison_remove.
        // Changes inside the comparator show only after the item or comparator is set again, or
        // after a full rebind.
        if ((dirtyFlags & 0xa1L) != 0) {
                boolean comparatorHasItemId = false;
                if (comparator != null) {
                    // read comparator.has(item.id)
                    comparatorHasItemId = comparator.has(itemId);
                }
                if (comparatorHasItemId) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read comparator.has(item.id) ? @string/comparison_remove : @string/comparison_add
                compareText = comparatorHasItemId
                        ? tvCompare.getResources().getString(R.string.comparison_remove)
                        : tvCompare.getResources().getString(R.string.comparison_add);
        }
        // The liked state comes from the global registry and is read only when the item changes or
        // on a full rebind. A null provider shows the item as not liked.
        if ((dirtyFlags & 0x81L) != 0) {
                FavoritesProvider favoritesProvider = Registry.registry().getFavoritesProvider();
                if (favoritesProvider != null) {
                    // read favoritesProvider.contains(item.youlaId)
                    itemFavorite = favoritesProvider.contains(itemYoulaId);
                }
        }
        // 0x4100 is set only when the VIN is unchecked. Badges are read again here because a
        // change to the certificate alone (0x10) skips the 0x81 block above, yet the badge and
        // visibility logic still need the best-equipment value.
        if ((dirtyFlags & 0x4100L) != 0) {
                if (item != null) {
                    // read item.badges
                    itemBadges = item.getBadges();
                }
                if (itemBadges != null) {
                    // read item.badges.bestEquipment
                    itemBadgesBestEquipment = itemBadges.isBestEquipment();
                }
            if ((dirtyFlags & 0x81L) != 0) {
                if (itemBadgesBestEquipment) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (itemBadgesBestEquipment) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // A checked VIN decides the result without reading the badges. 0x40000 is set only when
        // neither condition holds, and that triggers the certified read.
        if ((dirtyFlags & 0x91L) != 0) {
                // read item.isVinChecked() || item.badges.bestEquipment
                vinCheckedOrBestEquipment = itemVinChecked ? true : itemBadgesBestEquipment;
                if (vinCheckedOrBestEquipment) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
        }
        // Holds !vinChecked only on the best-equipment branch. The check below turns it into
        // bestEquipment && !vinChecked.
        if ((dirtyFlags & 0x20000L) != 0) {
                bestEquipmentWithoutVin = !itemVinChecked;
        }
        // The certified flag is read only when neither a checked VIN nor best equipment already
        // makes the block visible.
        if ((dirtyFlags & 0x40000L) != 0) {
                if (item != null) {
                    // read item.isCertified()
                    itemCertified = item.isCertified();
                }
                if (itemCertified) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
        }
        // 0x400000 means the VIN is unchecked and the equipment is not best, so the certificate
        // title is the lowest-priority badge. A null certificate leaves the badge empty.
        if ((dirtyFlags & 0x400000L) != 0 && certificate != null) {
                // read certificate.title
                badgeText = certificate.getTitle();
        }
        // The best-equipment icon is used only for best equipment with an unchecked VIN; every
        // other case gets the certificate icon. Example: VIN checked and best equipment gives
        // ic_certificate_car_compact. The icon refreshes only with the item or a full rebind, not
        // with the certificate.
        if ((dirtyFlags & 0x81L) != 0) {
                // read item.badges.bestEquipment && !item.isVinChecked()
                if (!itemBadgesBestEquipment) {
                    bestEquipmentWithoutVin = false;
                }
                if (bestEquipmentWithoutVin) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                certificateDrawable = bestEquipmentWithoutVin
                        ? ViewDataBinding.getDrawableFromResource(ivCertificate, R.drawable.ic_best_equipment)
                        : ViewDataBinding.getDrawableFromResource(ivCertificate, R.drawable.ic_certificate_car_compact);
        }
        // Later assignments override earlier ones: certificate title, then best_equipment when the
        // VIN is unchecked, then vin_checked_serp when it is checked. Example: VIN unchecked, best
        // equipment, certificate present gives best_equipment. The else branch clears the text
        // when the VIN is checked, and the next block then sets the VIN text.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (itemBadgesBestEquipment) {
                    badgeText = tvBadge.getResources().getString(R.string.best_equipment);
                }
        }
        else {
                badgeText = null;
        }
        // When none of the 0x91 inputs changed, the badge text is cleared here but also not
        // written to the view below.
        if ((dirtyFlags & 0x91L) != 0) {
                if (itemVinChecked) {
                    badgeText = tvBadge.getResources().getString(R.string.vin_checked_serp);
                }
        }
        else {
                badgeText = null;
        }
        // the certificate block is shown for a certified item with a certificate, or when the VIN is checked or the equipment is best
        certificateVisible = (dirtyFlags & 0x200000L) != 0 && certificate != null;
        // The certificate part of visibility only counts when the certified read above actually
        // ran and returned true.
        if ((dirtyFlags & 0x40000L) == 0 || !itemCertified) {
                certificateVisible = false;
        }
        // Example: VIN unchecked, no best equipment, item certified, certificate null gives a
        // hidden block.
        if ((dirtyFlags & 0x91L) != 0) {
                if (vinCheckedOrBestEquipment) {
                    certificateVisible = true;
                }
        }
        else {
                certificateVisible = false;
        }
        // Each group of view writes runs only when one of its own inputs is dirty. Listeners are
        // reapplied only when their own bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x81L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCertificate, certificateDrawable);
            this.lbFavorite.setLiked(itemFavorite);
            BindingAdapterHelper.loadImage(this.ivPhoto, itemPhotos);
            TextViewBindingAdapter.setText(this.tvCarName, itemCarNameAndGenerationAndYear);
            TextViewBindingAdapter.setText(this.tvCity, itemCity);
            TextViewBindingAdapter.setText(this.tvLastUpdate, itemActualizationDate);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.lbFavorite.setOnClickListener(favoriteClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.cvCard.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            BindingAdapterHelper.setVisibility(this.layoutCertificate, certificateVisible);
            TextViewBindingAdapter.setText(this.tvBadge, badgeText);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarInfo, infoWithoutNameGenerationYearContext);
            TextViewBindingAdapter.setText(this.tvPrice, itemPricesPriceInRURContext);
        }
        // The compare icon is set only on a full rebind and stays the same whether or not the item
        // is being compared.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapterHelper.setDrawableStart(this.tvCompare,
                    ViewDataBinding.getDrawableFromResource(this.tvCompare, R.drawable.ic_comparison_add_new));
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.tvCompare.setOnClickListener(comparisonClick);
        }
        // Uses the add or remove text computed from comparator.has above.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.tvCompare, compareText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
