/*
 * Binds one advert list row from seven variables: the advert, three click listeners, a context, a
 * certificate and a comparator. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object's lock,
 * reads the advert and its helpers, and updates only the views whose inputs changed. Each view
 * test is a bit mask that combines variable bits with the full-refresh bit 0x80. During a pass,
 * bits above 0x80 are or'ed into the local copy to record which badge case was taken, so later
 * steps can test them.
 */
package ru.albenix.amru.databinding;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import java.util.ArrayList;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.model.PhotoCar;
import ru.albenix.amru.model.PriceUnit;
import ru.albenix.amru.model.advert.AdvertBadges;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.service.FavoritesProvider;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public class ItemAdvertListBindingImpl extends ItemAdvertListBinding {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists a view that has an id but no bound expression so mapBindings still places it; the
        // table gets slot 19, the last of the 20 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_description, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;

    /**
     * Maps the inflated tree into a 20-slot array, indices 0 to 19, and hands it to the private
     * constructor.
     */
    public ItemAdvertListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemAdvertListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order here must match the base constructor's parameters. The zero says no
        // observable fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (ru.am.likebutton.LikeButton) bindings[18]
            , (android.widget.TableLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags left on the bound views by mapping are cleared once each view is held in a field.
        this.ivPhoto.setTag(null);
        this.lbFavorite.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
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
        // setRootTag ties the root back to this binding; invalidateAll then sets the full-refresh
        // bit so the first pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
     * Every setter keeps the same order: store the value, set its bit under the lock, notify, then
     * request a rebind. The bits are item 0x1, favoriteClick 0x2, comparisonClick 0x4, context
     * 0x8, certificate 0x10, comparator 0x20, click 0x40. The field is written before the bit, so
     * a pass that sees the bit also sees the value.
     */
    public void setItem(@Nullable ru.albenix.amru.model.Advert Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setFavoriteClick(@Nullable android.view.View.OnClickListener FavoriteClick) {
        this.mFavoriteClick = FavoriteClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.favoriteClick);
        super.requestRebind();
    }
    public void setComparisonClick(@Nullable android.view.View.OnClickListener ComparisonClick) {
        this.mComparisonClick = ComparisonClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comparisonClick);
        super.requestRebind();
    }
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    public void setCertificate(@Nullable ru.albenix.amru.model.Certificate Certificate) {
        this.mCertificate = Certificate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.certificate);
        super.requestRebind();
    }
    public void setComparator(@Nullable ru.albenix.amru.service.advert.AdvertComparator Comparator) {
        this.mComparator = Comparator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.comparator);
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so the whole pass works on one set of values even if a
        // setter runs meanwhile.
        ru.albenix.amru.model.Advert Item = mItem;
        android.view.View.OnClickListener FavoriteClick = mFavoriteClick;
        android.view.View.OnClickListener ComparisonClick = mComparisonClick;
        android.content.Context Context = mContext;
        ru.albenix.amru.model.Certificate Certificate = mCertificate;
        ru.albenix.amru.service.advert.AdvertComparator Comparator = mComparator;
        android.view.View.OnClickListener Click = mClick;
        java.lang.String itemEnginePower = null;
        java.lang.String enginePowerText = null;
        java.lang.String itemCarNameAndGeneration = null;
        java.lang.String itemYear = null;
        java.lang.String yearText = null;
        java.lang.String itemDriveType = null;
        java.lang.String ItemActualizationDate = null;
        AdvertBadges itemBadges = null;
        java.lang.String itemYoulaId = null;
        java.lang.String itemOwnersCount = null;
        java.lang.String itemCity = null;
        ArrayList<PhotoCar> itemPhotos = null;
        java.lang.String itemEngineVolAndType = null;
        boolean itemBestEquipment = false;
        PriceUnit itemPrices = null;
        java.lang.String itemId = null;
        boolean itemVinChecked = false;

        // 0xb9 covers item, context, certificate, comparator or full refresh, which are all the
        // inputs the derived values below read.
        if ((dirtyFlags & 0xb9L) != 0) {
            // On an item change or full refresh, all plain advert values are read; with a null
            // advert they stay null and the two strings are still formatted.
            if ((dirtyFlags & 0x81L) != 0) {
                if (Item != null) {
                    itemEnginePower = Item.getEnginePower();
                    itemCarNameAndGeneration = Item.getCarNameAndGeneration();
                    itemYear = Item.getYear();
                    itemDriveType = Item.getDriveType();
                    ItemActualizationDate = Item.getActualizationDate();
                    itemBadges = Item.getBadges();
                    itemYoulaId = Item.getYoulaId();
                    itemOwnersCount = Item.getOwnersCount();
                    itemCity = Item.getCity();
                    itemPhotos = Item.getPhotos();
                    itemEngineVolAndType = Item.engineVolAndType();
                }
                enginePowerText = java.lang.String.format(tvEnginePower.getResources().getString(R.string.engine_power), itemEnginePower);
                yearText = java.lang.String.format(tvYear.getResources().getString(R.string.year_unit), itemYear);
                if (itemBadges != null) {
                    itemBestEquipment = itemBadges.isBestEquipment();
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (itemBestEquipment) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // 0x8000 records best equipment and 0x4000 its absence; 0x8000 later allows the
                // best-equipment icon.
                if ((dirtyFlags & 0x81L) != 0) {
                    if (itemBestEquipment) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Price and mileage also need the context, so they use mask 0x89: item, context or
            // full refresh.
            if ((dirtyFlags & 0x89L) != 0 && Item != null) {
                itemPrices = Item.getPrices();
            }
            // The id feeds the comparator check, so it is read when the item, the comparator or
            // everything changed (0xa1).
            if ((dirtyFlags & 0xa1L) != 0 && Item != null) {
                itemId = Item.getId();
            }
            // The VIN state drives the badge, which also depends on the certificate (mask 0x91).
            // An unchecked VIN sets 0x100 and 0x100000 so the best-equipment and certificate
            // branches below run. A checked VIN skips those branches because its text takes
            // priority.
            if ((dirtyFlags & 0x91L) != 0) {
                if (Item != null) {
                    itemVinChecked = Item.isVinChecked();
                }
                if (itemVinChecked) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
                }
            }
        }

        java.lang.CharSequence itemPricesPriceInRURContext = null;
        java.lang.CharSequence serpMileageContext = null;
        // Both values are formatted with the context; with a null advert or price they stay null,
        // which clears the views.
        if ((dirtyFlags & 0x89L) != 0) {
            if (itemPrices != null) {
                itemPricesPriceInRURContext = itemPrices.getPriceInRUR(Context);
            }
            if (Item != null) {
                serpMileageContext = Item.serpMileage(Context);
            }
        }

        boolean comparatorHasItemId = false;
        java.lang.String tvCompareText = null;
        // Example: if the comparator holds the advert id, the button reads comparison_remove,
        // otherwise comparison_add. A null comparator counts as not holding it.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (Comparator != null) {
                comparatorHasItemId = Comparator.has(itemId);
            }
            if (comparatorHasItemId) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
            tvCompareText = ((comparatorHasItemId) ? (tvCompare.getResources().getString(R.string.comparison_remove)) : (tvCompare.getResources().getString(R.string.comparison_add)));
        }

        boolean favoritesContainsYoulaId = false;
        // The liked state comes from the favorites provider reached through Registry, not from a
        // binding variable. So it is recomputed only on an item change or full refresh; a
        // favorites change alone does not update the view.
        if ((dirtyFlags & 0x81L) != 0) {
            FavoritesProvider favoritesProvider = Registry.registry().getFavoritesProvider();
            if (favoritesProvider != null) {
                favoritesContainsYoulaId = favoritesProvider.contains(itemYoulaId);
            }
        }

        // Runs when the VIN is unchecked: the badges are read again so best equipment can choose
        // between its own text and the certificate title.
        if ((dirtyFlags & 0x100100L) != 0) {
            if (Item != null) {
                itemBadges = Item.getBadges();
            }
            if (itemBadges != null) {
                itemBestEquipment = itemBadges.isBestEquipment();
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (itemBestEquipment) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if (itemBestEquipment) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        boolean vinCheckedOrBestEquipment = false;
        // VIN checked or best equipment makes the badge visible outright; otherwise 0x40000 sends
        // the pass on to the certified check.
        if ((dirtyFlags & 0x91L) != 0) {
            vinCheckedOrBestEquipment = itemVinChecked || itemBestEquipment;
            if (vinCheckedOrBestEquipment) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }

        boolean showBestEquipmentIcon = false;
        // The best-equipment icon needs best equipment (0x8000) and an unchecked VIN.
        if ((dirtyFlags & 0x8000L) != 0) {
            showBestEquipmentIcon = !itemVinChecked;
        }

        boolean itemCertified = false;
        // The certified state matters only when neither the VIN check nor best equipment applies;
        // 0x800000 marks certified.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (Item != null) {
                itemCertified = Item.isCertified();
            }
            if (itemCertified) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
        }

        // Badge text priority when the item or certificate changed: a checked VIN gives
        // vin_checked_serp, else best equipment gives best_equipment, else the certificate title.
        // Example: VIN unchecked and no best equipment sets 0x100000 then 0x1000, so the title is
        // used, or null without a certificate.
        java.lang.String badgeText = null;
        if ((dirtyFlags & 0x1000L) != 0 && Certificate != null) {
            badgeText = Certificate.getTitle();
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            if (itemBestEquipment) {
                badgeText = mboundView14.getResources().getString(R.string.best_equipment);
            }
        }
        else {
            badgeText = null;
        }

        Drawable badgeIcon = null;
        // Example: best equipment with an unchecked VIN gives ic_best_equipment; any other
        // combination gives ic_certificate_car.
        if ((dirtyFlags & 0x81L) != 0) {
            if (!itemBestEquipment) {
                showBestEquipmentIcon = false;
            }
            if (showBestEquipmentIcon) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            badgeIcon = getDrawableFromResource(mboundView13, ((showBestEquipmentIcon) ? (R.drawable.ic_best_equipment) : (R.drawable.ic_certificate_car)));
        }

        if ((dirtyFlags & 0x91L) != 0) {
            if (itemVinChecked) {
                badgeText = mboundView14.getResources().getString(R.string.vin_checked_serp);
            }
        }
        else {
            badgeText = null;
        }

        // The badge shows when the VIN is checked or the advert is best equipment; otherwise only
        // when the advert is certified and a certificate is set. One flag drives both the
        // container and the view in slot 15.
        boolean badgeVisible = (dirtyFlags & 0x800000L) != 0 && Certificate != null;
        if ((dirtyFlags & 0x40000L) == 0 || !itemCertified) {
            badgeVisible = false;
        }
        if ((dirtyFlags & 0x91L) != 0) {
            if (vinCheckedOrBestEquipment) {
                badgeVisible = true;
            }
        }
        else {
            badgeVisible = false;
        }

        // Photo, liked state, badge icon and plain advert texts are written only on an item change
        // or full refresh.
        if ((dirtyFlags & 0x81L) != 0) {
            BindingAdapterHelper.loadImage(ivPhoto, itemPhotos);
            lbFavorite.setLiked(favoritesContainsYoulaId);
            ImageViewBindingAdapter.setImageDrawable(mboundView13, badgeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvCarName, itemCarNameAndGeneration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvCity, itemCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDriveType, itemDriveType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvEnginePower, enginePowerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvEngineVolAndType, itemEngineVolAndType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvLastUpdate, ItemActualizationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvOwnersCount, itemOwnersCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvYear, yearText);
        }
        // Each listener is set only when its own bit or full refresh is set, so changing one
        // listener touches no other view.
        if ((dirtyFlags & 0x82L) != 0) {
            lbFavorite.setOnClickListener(FavoriteClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            mboundView0.setOnClickListener(Click);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            BindingAdapterHelper.setVisibility(mboundView12, badgeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView14, badgeText);
            BindingAdapterHelper.setVisibility(mboundView15, badgeVisible);
        }
        // The compare icon never varies, so it is set only on full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapterHelper.setDrawableStart(tvCompare, getDrawableFromResource(tvCompare, R.drawable.ic_comparison_add_new));
        }
        if ((dirtyFlags & 0x84L) != 0) {
            tvCompare.setOnClickListener(ComparisonClick);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvCompare, tvCompareText);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvMileage, serpMileageContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvPrice, itemPricesPriceInRURContext);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
