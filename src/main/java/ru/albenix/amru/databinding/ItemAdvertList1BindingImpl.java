/*
 * Binds one advert to a list-row layout. Seven variables (advert, certificate, context, comparator
 * and three click listeners) are stored by setters, and each setter marks its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits, computes
 * only the values whose inputs changed, and pushes them into the views. The constructor maps the
 * inflated views into fields through mapBindings, then calls invalidateAll so the first pass sets
 * every bound view. Bits above 0x80 are set only inside executeBindings, to record which side of a
 * condition holds, and later steps test them to decide which values to build.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;

/**
 * Bits of mDirtyFlags are 0x1 item, 0x2 favoriteClick, 0x4 comparisonClick, 0x8 context, 0x10
 * certificate, 0x20 comparator, 0x40 click and 0x80 a full invalidate, so a mask such as 0x89
 * reads as "item, context or full invalidate changed".
 */
public class ItemAdvertList1BindingImpl extends ItemAdvertList1Binding {

    /**
     * The layout has no included sub-bindings, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 19 and 20 of the bindings array, for views located by id rather
     * than by binding tag; slots 0 to 18 are filled from tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_car_image_wrap, 19);
        sViewsWithIds.put(R.id.tl_description, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView12, mboundView13, mboundView14 and mboundView15 make up the badge: 12 and 15 take
     * their visibility from badgeVisible, 13 shows badgeIcon and 14 shows badgeText.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;

    /**
     * mapBindings walks root and fills a 21-slot array (indices 0 to 20) with the views, which the
     * private constructor then casts slot by slot.
     */
    public ItemAdvertList1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the id-found and tagged views to the superclass in its parameter order, with 0 local
     * observable fields, which matches onFieldChange never reacting.
     */
    private ItemAdvertList1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (ru.am.likebutton.LikeButton) bindings[18]
            , (android.widget.TableLayout) bindings[20]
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
        // Clears the tags that mapBindings used to find each view; the two id-found views in slots
        // 19 and 20 are passed on without this step.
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
        // setRootTag links this binding to root, so a later bind lookup on the same view can
        // return it.
        setRootTag(root);
        // Replaces the all-ones initial flag value with just 0x80, and every mask tested in
        // executeBindings includes 0x80, so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because setters can set bits from another thread; a plain 0x80 is enough, since
        // every branch mask already includes that bit.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll ran after the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so callers that set variables by
        // id can tell it was ignored; a known id with a value of the wrong type fails at the cast.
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

    @Override
    public void setItem(@Nullable ru.albenix.amru.model.Advert Item) {
        // Same steps as every setter below: store the value, set its bit under the lock, notify
        // observers and schedule a rebind. Bit 0x1 appears in most masks, so a new advert
        // refreshes nearly every view.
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
        // 0x2 is tested only by mask 0x82, so a new listener rebinds just the favorite button's
        // click handler.
        notifyPropertyChanged(BR.favoriteClick);
        super.requestRebind();
    }
    @Override
    public void setComparisonClick(@Nullable android.view.View.OnClickListener ComparisonClick) {
        this.mComparisonClick = ComparisonClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 0x4 reaches only mask 0x84, the compare label's click listener.
        notifyPropertyChanged(BR.comparisonClick);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 0x8 appears only in mask 0x89, because price and mileage are the only values formatted
        // with the context.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setCertificate(@Nullable ru.albenix.amru.model.Certificate Certificate) {
        this.mCertificate = Certificate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 0x10 is part of mask 0x91, so a new certificate recomputes the badge text and
        // visibility.
        notifyPropertyChanged(BR.certificate);
        super.requestRebind();
    }
    @Override
    public void setComparator(@Nullable ru.albenix.amru.service.advert.AdvertComparator Comparator) {
        this.mComparator = Comparator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 0x20 is part of mask 0xa1, which recomputes only the compare label text.
        notifyPropertyChanged(BR.comparator);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // 0x40 reaches only mask 0xc0, the click listener on the row root.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local count 0), so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a setter that runs during this
        // pass marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every variable into a local once, so the whole pass works from one set of values
        // even if a setter replaces a field meanwhile.
        ru.albenix.amru.model.Advert item = mItem;
        android.view.View.OnClickListener favoriteClick = mFavoriteClick;
        android.view.View.OnClickListener comparisonClick = mComparisonClick;
        android.content.Context context = mContext;
        ru.albenix.amru.model.Certificate certificate = mCertificate;
        ru.albenix.amru.service.advert.AdvertComparator comparator = mComparator;
        android.view.View.OnClickListener click = mClick;
        java.lang.String itemCarNameAndGeneration = null;
        java.lang.String itemEngineVolAndType = null;
        java.lang.String itemActualizationDate = null;
        ru.albenix.amru.model.advert.AdvertBadges itemBadges = null;
        java.lang.String tvCompareAndroidStringComparisonRemoveTvCompareAndroidStringComparisonAdd = null;
        ru.albenix.amru.model.PriceUnit itemPrices = null;
        java.lang.CharSequence itemMileageMiSerpItemMileage = null;
        java.lang.String itemId = null;
        java.lang.String itemOwnersCount = null;
        java.lang.CharSequence priceGetPriceInRURContext = null;
        java.lang.String tvEnginePowerAndroidStringEnginePowerItemEnginePower = null;
        java.lang.String itemCity = null;
        boolean comparatorHasItemId = false;
        boolean isVinChecked = false;
        boolean itemBadgesIsBestEquipment = false;
        java.lang.String itemDriveType = null;
        java.util.ArrayList<ru.albenix.amru.model.PhotoCar> itemPhotos = null;
        java.lang.String itemYoulaId = null;
        java.lang.String tvYearAndroidStringYearUnitItemYear = null;

        // 0xb9 covers item, context, certificate, comparator and full invalidate; a pass caused
        // only by a click-listener setter skips all the value computation.
        if ((dirtyFlags & 0xb9L) != 0) {


            if ((dirtyFlags & 0x81L) != 0) {
                    java.lang.String itemEnginePower = null;
                    java.lang.String itemYear = null;

                    // With a null item every value read here stays null, but the two String.format
                    // calls below still run and receive null arguments.
                    if (item != null) {
                        // read item.enginePower
                        itemEnginePower = item.getEnginePower();
                        // read item.carNameAndGeneration
                        itemCarNameAndGeneration = item.getCarNameAndGeneration();
                        // read item.year
                        itemYear = item.getYear();
                        // read item.driveType
                        itemDriveType = item.getDriveType();
                        // read item.actualizationDate
                        itemActualizationDate = item.getActualizationDate();
                        // read item.badges
                        itemBadges = item.getBadges();
                        // read item.youlaId
                        itemYoulaId = item.getYoulaId();
                        // read item.ownersCount
                        itemOwnersCount = item.getOwnersCount();
                        // read item.city
                        itemCity = item.getCity();
                        // read item.photos
                        itemPhotos = item.getPhotos();
                        // read item.engineVolAndType
                        itemEngineVolAndType = item.engineVolAndType();
                    }


                    // read String.format(tvEnginePower.getResources().getString(R.string.engine_power), item.enginePower)
                    tvEnginePowerAndroidStringEnginePowerItemEnginePower = java.lang.String.format(tvEnginePower.getResources().getString(R.string.engine_power), itemEnginePower);
                    // read String.format(tvYear.getResources().getString(R.string.year_unit), item.year)
                    tvYearAndroidStringYearUnitItemYear = java.lang.String.format(tvYear.getResources().getString(R.string.year_unit), itemYear);

                    // Null badges leave itemBadgesIsBestEquipment false, which later picks the
                    // certificate icon and the certificate title.
                    if (itemBadges != null) {
                        // read item.badges.isBestEquipment()
                        itemBadgesIsBestEquipment = itemBadges.isBestEquipment();
                    }
                if ((dirtyFlags & 0x100000L) != 0) {
                    if(itemBadgesIsBestEquipment) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0x8000 (best equipment) or 0x4000 (not) decides whether notVinChecked is
                // computed further down.
                if ((dirtyFlags & 0x81L) != 0) {
                    if(itemBadgesIsBestEquipment) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }

            // Prices are read under 0x89 because the price text also depends on the context.
            if (((dirtyFlags & 0x89L) != 0)) {


                if ((item) != null) {
                    // read item.prices
                    itemPrices = item.getPrices();
                }
            }
            // The id is read under 0xa1 so that a comparator change alone still has an id to look
            // up.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (item != null) {
                        // read item.id
                        itemId = item.getId();
                    }
            }

            if (((dirtyFlags & 0x91L) != 0)) {


                if ((item) != null) {
                    // read item.isVinChecked()
                    isVinChecked = item.isVinChecked();
                }
                // 0x200 and 0x200000 mark "VIN checked", and 0x100 and 0x100000 mark "not
                // checked"; 0x100000 later gates the best-equipment badge text, and 0x100100 gates
                // re-reading the badges.
                if ((dirtyFlags & 0x91L) != 0) {
                    if(isVinChecked) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

                // A null prices object leaves the price text null; mileage is formatted by the
                // advert itself with the same context.
                if ((itemPrices) != null) {
                    // read item.prices.getPriceInRUR(context)
                    priceGetPriceInRURContext = itemPrices.getPriceInRUR(context);
                }
                if (item != null) {
                    // read item.serpMileage(context)
                    itemMileageMiSerpItemMileage = item.serpMileage(context);
                }
        }

        if ((dirtyFlags & 0xa1L) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {
                // A null comparator leaves comparatorHasItemId false. For example, with no
                // comparator the label reads comparison_add, and with one that has the id it reads
                // comparison_remove.
                if (comparator != null) {
                    // read comparator.has(item.id)
                    comparatorHasItemId = comparator.has(itemId);
                }

                if ((dirtyFlags & 0xa1L) != 0) {
                    if(comparatorHasItemId) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read comparator.has(item.id) ? @string/comparison_remove : @string/comparison_add
                tvCompareAndroidStringComparisonRemoveTvCompareAndroidStringComparisonAdd = ((comparatorHasItemId) ? (tvCompare.getResources().getString(R.string.comparison_remove)) : (tvCompare.getResources().getString(R.string.comparison_add)));
            }
        }
        boolean isFavorite = false;
        // The favorite state is looked up through Registry on every item change or full
        // invalidate; a null provider leaves the button not liked.
        if ((dirtyFlags & 0x81L) != 0) {

                // read Registry.registry().getFavoritesProvider()
                ru.albenix.amru.service.FavoritesProvider oFavorite = ru.albenix.amru.net.clear.Registry.registry().getFavoritesProvider();
                if ((oFavorite) != null) {
                    // read favoritesProvider.contains(item.youlaId)
                    isFavorite = (oFavorite).contains(itemYoulaId);
                }
        }
        // For an advert that is not VIN checked, the badges are read again here, so best equipment
        // is known even in passes where the first item branch did not run.
        if ((dirtyFlags & 0x100100L) != 0) {

            if (item != null) {
                // read item.badges
                itemBadges = item.getBadges();
            }
            if (itemBadges != null) {
                // read item.badges.isBestEquipment()
                itemBadgesIsBestEquipment = itemBadges.isBestEquipment();
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if ((dirtyFlags & 0x100000L) != 0) {
                    if(itemBadgesIsBestEquipment) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if(itemBadgesIsBestEquipment) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // read isVinChecked || item.badges.isBestEquipment()
        boolean vinCheckedOrBestEquipment = false;
        // A VIN check takes precedence, and best equipment is checked only after it. 0x40000
        // (neither applies) is the only path that goes on to read isCertified.
        if ((dirtyFlags & 0x91L) != 0) {

            if (isVinChecked) {
                vinCheckedOrBestEquipment = true;
            }
            else {
                vinCheckedOrBestEquipment = itemBadgesIsBestEquipment;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if(vinCheckedOrBestEquipment) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // read !isVinChecked
        boolean notVinChecked = false;
        // Computed only when best equipment set 0x8000. For example, with best equipment and no
        // VIN check this is true, which selects the best-equipment icon below.
        if ((dirtyFlags & 0x8000L) != 0) {
            notVinChecked = !isVinChecked;
        }

        boolean itemIsCertified = false;
        // isCertified is read only for adverts with neither a VIN check nor best equipment, and it
        // sets 0x800000 when the advert is certified.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (item != null) {
                    // read item.isCertified()
                    itemIsCertified = item.isCertified();
                }


                if ((dirtyFlags & 0x40000L) != 0) {
                    if(itemIsCertified) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
        }
        // badge text: VIN check, else best equipment, else the certificate title
        java.lang.String badgeText = null;
        // 0x1000 is set only for an advert that is not VIN checked and not best equipment, and a
        // null certificate leaves the text null.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (certificate != null) {
                    // read certificate.getTitle()
                    badgeText = certificate.getTitle();
                }
        }
        // For example, an advert that is not VIN checked, not best equipment and has a certificate
        // titled X gets X from the step above, keeps it here, and keeps it again at the VIN step.
        // When 0x100000 is clear, the text is reset to null.
        if ((dirtyFlags & 0x100000L) != 0) {

            if ((itemBadgesIsBestEquipment)) {
                badgeText = mboundView14.getResources().getString(R.string.best_equipment);
            }
        }
        else {
            badgeText = null;
        }
        android.graphics.drawable.Drawable badgeIcon = null;
        // With best equipment and a VIN check, showBestEquipmentIcon is false, so the certificate
        // car icon appears next to the VIN text.
        if ((dirtyFlags & 0x81L) != 0) {

            // best equipment icon only when the VIN check badge does not take precedence
            boolean showBestEquipmentIcon = itemBadgesIsBestEquipment && notVinChecked;
            if ((dirtyFlags & 0x81L) != 0) {
                if(showBestEquipmentIcon) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read showBestEquipmentIcon ? @drawable/ic_best_equipment : @drawable/ic_certificate_car
            if(showBestEquipmentIcon) {
                badgeIcon = ViewDataBinding.getDrawableFromResource(this.mboundView13, R.drawable.ic_best_equipment);
            }
            else {
                badgeIcon = ViewDataBinding.getDrawableFromResource(this.mboundView13, R.drawable.ic_certificate_car);
            }
        }
        // A VIN check overwrites any earlier text. When 0x91 is clear the text is nulled, but in
        // that case the badge views are not updated anyway.
        if ((dirtyFlags & 0x91L) != 0) {

                if (isVinChecked) {
                    // read @string/vin_checked_serp
                    badgeText = mboundView14.getResources().getString(R.string.vin_checked_serp);
                }
        }
        else {
            badgeText = null;
        }
        // badge is visible for a VIN check, best equipment or a certified advert with a certificate
        boolean badgeVisible = false;
        // Set only for a certified advert; the next check forces false unless the "neither VIN nor
        // best" path ran and the advert is certified.
        if ((dirtyFlags & 0x800000L) != 0) {
            // read certificate != null
            badgeVisible = certificate != null;
        }
        if ((dirtyFlags & 0x40000L) == 0 || !itemIsCertified) {
            badgeVisible = false;
        }
        // A VIN check or best equipment makes the badge visible whatever the certificate says;
        // without either, the certified-and-has-certificate result stands.
        if ((dirtyFlags & 0x91L) != 0) {
            if((vinCheckedOrBestEquipment)) {
                    badgeVisible = true;
            }
        }
        else {
            badgeVisible = false;
        }
        // Item-only views are updated under 0x81; loadImage receives the photo list, which may be
        // null when the advert is null.
        if ((dirtyFlags & 0x81L) != 0) {

            ru.albenix.amru.ui.adapter.BindingAdapterHelper.loadImage(this.ivPhoto, itemPhotos);
            this.lbFavorite.setLiked(isFavorite);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, badgeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, itemCarNameAndGeneration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, itemCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDriveType, itemDriveType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnginePower, tvEnginePowerAndroidStringEnginePowerItemEnginePower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEngineVolAndType, itemEngineVolAndType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastUpdate, itemActualizationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnersCount, itemOwnersCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYear, tvYearAndroidStringYearUnitItemYear);
        }
        // Listeners are reapplied only when their own variable or a full invalidate marked them
        // dirty.
        if ((dirtyFlags & 0x82L) != 0) {

            this.lbFavorite.setOnClickListener(favoriteClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView0.setOnClickListener(click);
        }
        // mboundView12 and mboundView15 share one visibility value, so they are always shown or
        // hidden together.
        if ((dirtyFlags & 0x91L) != 0) {

            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.mboundView12, badgeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, badgeText);
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.mboundView15, badgeVisible);
        }
        // Runs only on a full invalidate and always sets the add icon, whatever the comparator
        // state; the text alone switches between add and remove.
        if ((dirtyFlags & 0x80L) != 0) {

            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setDrawableStart(this.tvCompare, ViewDataBinding.getDrawableFromResource(tvCompare, R.drawable.ic_comparison_add_new));
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.tvCompare.setOnClickListener(comparisonClick);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompare, tvCompareAndroidStringComparisonRemoveTvCompareAndroidStringComparisonAdd);
        }
        // Mileage and price are updated together, since both were computed under the same 0x89
        // mask.
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMileage, itemMileageMiSerpItemMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceGetPriceInRURContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
