/*
 * Binds one Advert to the views of a card layout: the descriptive texts, the photo, the favourite
 * heart, the badge strip and the click listeners. Each setter stores its variable, sets its bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * the flags in one step and updates only the views whose inputs changed. Within one pass, the
 * outcomes of conditions are also kept as extra flag bits, so later steps can tell which branch an
 * earlier step took. The badge text is chosen by priority: a checked VIN, then best equipment,
 * then the certificate title, which the badge only shows for a certified advert.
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

/**
 * Concrete binding for the advert card; the superclass receives the views that have ids through
 * the constructor and holds the variables that the setters here assign.
 */
public class ItemAdvertCardBindingImpl extends ItemAdvertCardBinding {

    /**
     * Null here and below: the layout has no included layouts and no views that are mapped only
     * for their id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views without ids in the superclass, kept from the mapped array: the CardView root (slot 0),
     * the photo (1), the badge container (5) and the badge text (7).
     */
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView7;

    public ItemAdvertCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 17 slots, one per view tagged
        // for binding; the slot index is what the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemAdvertCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks; each cast index must match
        // the view that mapBindings put in that slot.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LikeButton) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Tags are cleared once the views are found, because the layout tags only served to locate
        // them during mapping.
        this.ivCertificate.setTag(null);
        this.lbFavorite.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCarName.setTag(null);
        this.tvCity.setTag(null);
        this.tvCompare.setTag(null);
        this.tvDriveType.setTag(null);
        this.tvEnginePower.setTag(null);
        this.tvEngineVolAndType.setTag(null);
        this.tvLastUpdate.setTag(null);
        this.tvMileage.setTag(null);
        this.tvOwnersCount.setTag(null);
        this.tvPrice.setTag(null);
        this.tvYear.setTag(null);
        // setRootTag links the root view to this binding so it can be found again from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, which also discards the all-ones
                // start value: 0x80 alone makes every variable-based block in executeBindings run,
                // because each of those masks includes that bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone full-rebind bit, means executeBindings has yet to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Advert) variable);
        }
        else if (BR.favoriteClick == variableId) {
            setFavoriteClick((View.OnClickListener) variable);
        }
        else if (BR.comparisonClick == variableId) {
            setComparisonClick((View.OnClickListener) variable);
        }
        else if (BR.context == variableId) {
            setContext((Context) variable);
        }
        else if (BR.certificate == variableId) {
            setCertificate((Certificate) variable);
        }
        else if (BR.comparator == variableId) {
            setComparator((AdvertComparator) variable);
        }
        else if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Advert Item) {
        // The field is written outside the lock and only the dirty bit is guarded; the views
        // change later in executeBindings, not here.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setFavoriteClick(@Nullable View.OnClickListener FavoriteClick) {
        // Bit 0x2 only rebinds the favourite button's listener (mask 0x82).
        this.mFavoriteClick = FavoriteClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.favoriteClick);
        super.requestRebind();
    }
    @Override
    public void setComparisonClick(@Nullable View.OnClickListener ComparisonClick) {
        // Bit 0x4 only resets the compare view's click listener (mask 0x84).
        this.mComparisonClick = ComparisonClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comparisonClick);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        // Bit 0x8 recomputes price and mileage, the two values formatted with the context.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setCertificate(@Nullable Certificate Certificate) {
        // Bit 0x10 reruns the VIN and badge steps (mask 0x91), so a new certificate can change
        // both the badge text and its visibility.
        this.mCertificate = Certificate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.certificate);
        super.requestRebind();
    }
    @Override
    public void setComparator(@Nullable AdvertComparator Comparator) {
        // Bit 0x20 recomputes whether the comparator holds this advert's id, and with it the add
        // or remove label.
        this.mComparator = Comparator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.comparator);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // Bit 0x40 only rebinds the card root's click listener (mask 0xc0).
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a setter called while this pass runs
        // leaves its bit for the next pass.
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
        String vinCheckedText = null;
        AdvertBadges itemBadges = null;
        String enginePowerText = null;
        String driveTypeText = null;
        boolean itemIsVinChecked = false;
        PriceUnit itemPrices = null;
        String itemId = null;
        String yearText = null;
        String itemCity = null;
        ArrayList<PhotoCar> itemPhotos = null;
        String itemOwnersCount = null;
        String itemCarNameAndGeneration = null;
        String itemYoulaId = null;
        boolean badgesIsBestEquipment = false;
        String itemActualizationDate = null;
        String itemEngineVolAndType = null;

        // 0xb9 covers item, context, certificate, comparator and full rebind, the variables that
        // feed derived values; listener-only changes skip this block.
        if ((dirtyFlags & 0xb9L) != 0) {

            if ((dirtyFlags & 0x81L) != 0) {
                String itemEnginePower = null;
                String itemYear = null;
                String itemDriveType = null;

                    // With a null item every value stays null, and the texts below are still
                    // formatted with those nulls.
                    if (item != null) {
                        itemEnginePower = item.getEnginePower();
                        itemYear = item.getYear();
                        itemDriveType = item.getDriveType();
                        itemActualizationDate = item.getActualizationDate();
                        itemCarNameAndGeneration = item.getCarNameAndGeneration();
                        itemBadges = item.getBadges();
                        itemYoulaId = item.getYoulaId();
                        itemOwnersCount = item.getOwnersCount();
                        itemCity = item.getCity();
                        itemPhotos = item.getPhotos();
                        itemEngineVolAndType = item.engineVolAndType();
                    }

                    enginePowerText = String.format(tvEnginePower.getResources().getString(R.string.engine_power), itemEnginePower);
                    yearText = String.format(tvYear.getResources().getString(R.string.year_unit), itemYear);
                    driveTypeText = String.format(tvDriveType.getResources().getString(R.string.full_drive_type), itemDriveType);

                    if (itemBadges != null) {
                        badgesIsBestEquipment = itemBadges.isBestEquipment();
                }
                // Records the best-equipment branch as 0x20000 (true) or 0x10000 (false); 0x20000
                // later gates the best-equipment icon.
                if((dirtyFlags & 0x81L) != 0) {
                    if(badgesIsBestEquipment) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x4000L) != 0) {
                    if(badgesIsBestEquipment) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Prices depend on the item and, through getPriceInRUR, on the context, hence mask
            // 0x89.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (item != null) {
                        itemPrices = item.getPrices();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (item != null) {
                        itemId = item.getId();
                }
            }
            // VIN status feeds the badge, which also depends on the certificate, hence mask 0x91.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (item != null) {
                        itemIsVinChecked = item.isVinChecked();
                }
                if((dirtyFlags & 0x91L) != 0) {
                    // 0x200 and 0x8000 mean the VIN is checked, 0x100 and 0x4000 that it is not;
                    // 0x4000 later decides whether the best-equipment or certificate text may be
                    // used.
                    if(itemIsVinChecked) {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
        }

        CharSequence itemPricesPriceInRUR = null;
        CharSequence itemSerpMileage = null;
        if ((dirtyFlags & 0x89L) != 0) {

                if (itemPrices != null) {
                    itemPricesPriceInRUR = itemPrices.getPriceInRUR(context);
                }
                if (item != null) {
                    itemSerpMileage = item.serpMileage(context);
                }
        }

        String compareText = null;
        boolean comparatorHasId = false;
        if ((dirtyFlags & 0xa1L) != 0) {

                if (comparator != null) {
                    // The comparator is keyed by the advert id, while the favourites lookup below
                    // uses a different id.
                    comparatorHasId = comparator.has(itemId);
                }
            if((dirtyFlags & 0xa1L) != 0) {
                if(comparatorHasId) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // With a null comparator, comparatorHasId stays false and the label is the add
                // text.
                compareText = comparatorHasId ? tvCompare.getResources().getString(R.string.comparison_remove) : tvCompare.getResources().getString(R.string.comparison_add);
        }

        boolean favoritesContains = false;
        if ((dirtyFlags & 0x81L) != 0) {
                // The favourites provider comes from the global registry rather than from a bound
                // variable, so the heart is refreshed only when the item changes or a full rebind
                // runs.
                FavoritesProvider favoritesProvider = Registry.registry().getFavoritesProvider();
                if (favoritesProvider != null) {
                    favoritesContains = favoritesProvider.contains(itemYoulaId);
                }
        }

        // Re-reads the badges when the VIN is not checked, because the 0x81 block that first reads
        // them is skipped when only the certificate changed. Example: setCertificate alone gives
        // 0x10, so the 0x91 block runs, the VIN is false, 0x4000 is set and the badges are read
        // here.
        if ((dirtyFlags & 0x4100L) != 0) {

                if (item != null) {
                    itemBadges = item.getBadges();
                }
                if (itemBadges != null) {
                    badgesIsBestEquipment = itemBadges.isBestEquipment();
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(badgesIsBestEquipment) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // 0x800000 means best equipment with no checked VIN; 0x400000 means neither, the only
            // case in which the certificate title can become the badge text.
            if((dirtyFlags & 0x4000L) != 0) {
                if(badgesIsBestEquipment) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }

        boolean vinCheckedOrBestEquipment = false;
        if ((dirtyFlags & 0x91L) != 0) {

                // True if either main reason for a badge holds; its false bit 0x40000 is the only
                // path that reads isCertified.
                vinCheckedOrBestEquipment = itemIsVinChecked ? true : badgesIsBestEquipment;
            if((dirtyFlags & 0x91L) != 0) {
                if(vinCheckedOrBestEquipment) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        boolean bestEquipmentIcon = false;
        // The best-equipment icon needs an unchecked VIN; itemIsVinChecked is already read here,
        // because any flag in mask 0x81 also matches 0x91.
        if ((dirtyFlags & 0x20000L) != 0) {
                bestEquipmentIcon = !itemIsVinChecked;
        }

        boolean itemIsCertified = false;
        if ((dirtyFlags & 0x40000L) != 0) {

                if (item != null) {
                    itemIsCertified = item.isCertified();
                }
            if((dirtyFlags & 0x40000L) != 0) {
                if(itemIsCertified) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        // Lowest-priority badge text; the two steps below may override it.
        String badgeText = (dirtyFlags & 0x400000L) != 0 && certificate != null ? certificate.getTitle() : null;

        Drawable certificateDrawable = null;
        if ((dirtyFlags & 0x81L) != 0) {

                // Clears the icon flag when the badges report no best equipment, so the
                // certificate icon is used. Example: VIN false with best equipment gives
                // ic_best_equipment; VIN true with best equipment gives ic_certificate_car.
                if (!badgesIsBestEquipment) {
                    bestEquipmentIcon = false;
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(bestEquipmentIcon) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                certificateDrawable = bestEquipmentIcon ?
                    getDrawableFromResource(ivCertificate, R.drawable.ic_best_equipment) :
                    getDrawableFromResource(ivCertificate, R.drawable.ic_certificate_car);
        }

        // Outside the VIN-not-checked branch the text is cleared, so a checked VIN never falls
        // back to the certificate title.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (badgesIsBestEquipment) {
                    badgeText = mboundView7.getResources().getString(R.string.best_equipment);
                }
        }
        else {
                badgeText = null;
        }

        // A checked VIN wins over both other texts. Example: VIN false with best equipment gives
        // the best_equipment string; VIN true gives vin_checked_serp whatever the badges say.
        if ((dirtyFlags & 0x91L) != 0) {
                if (itemIsVinChecked) {
                    vinCheckedText = mboundView7.getResources().getString(R.string.vin_checked_serp);
                    badgeText = vinCheckedText;
                }
        }
        else {
                badgeText = vinCheckedText;
        }

        // The badge is shown for a checked VIN, the best equipment or a certified advert with a certificate
        boolean badgeVisible = false;
        if ((dirtyFlags & 0x91L) != 0) {
                // Example: VIN false, no best equipment, certified and a certificate set: 0x40000
                // and 0x200000 are both set, so the badge shows with the certificate title.
                badgeVisible = vinCheckedOrBestEquipment ? true
                    : (dirtyFlags & 0x40000L) == 0 || !itemIsCertified ? false
                    : (dirtyFlags & 0x200000L) != 0 && certificate != null;
        }

        // Item-derived views; loadImage receives the photo list, which is null when the item is
        // null.
        if ((dirtyFlags & 0x81L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(ivCertificate, certificateDrawable);
            lbFavorite.setLiked(favoritesContains);
            BindingAdapterHelper.loadImage(this.mboundView1, itemPhotos);
            TextViewBindingAdapter.setText(tvCarName, itemCarNameAndGeneration);
            TextViewBindingAdapter.setText(tvCity, itemCity);
            TextViewBindingAdapter.setText(tvDriveType, driveTypeText);
            TextViewBindingAdapter.setText(tvEnginePower, enginePowerText);
            TextViewBindingAdapter.setText(tvEngineVolAndType, itemEngineVolAndType);
            TextViewBindingAdapter.setText(tvLastUpdate, itemActualizationDate);
            TextViewBindingAdapter.setText(tvOwnersCount, itemOwnersCount);
            TextViewBindingAdapter.setText(tvYear, yearText);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.lbFavorite.setOnClickListener(favoriteClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView0.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            BindingAdapterHelper.setVisibility(mboundView5, badgeVisible);
            TextViewBindingAdapter.setText(mboundView7, badgeText);
        }
        // Runs only on a full rebind, because this icon depends on no variable.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingAdapterHelper.setDrawableStart(this.tvCompare, getDrawableFromResource(tvCompare, R.drawable.ic_comparison_add_new));
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.tvCompare.setOnClickListener(comparisonClick);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.tvCompare, compareText);
        }
        // Mileage and price depend on the context, so a new context alone refreshes them.
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(tvMileage, itemSerpMileage);
            TextViewBindingAdapter.setText(tvPrice, itemPricesPriceInRUR);
        }
    }
    // Bits 0-6 mark the changed variables, bit 7 a full rebind, higher bits branch results
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
