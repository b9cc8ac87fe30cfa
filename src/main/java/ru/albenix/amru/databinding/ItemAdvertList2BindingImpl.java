/*
 * Binds one advert row: nine views are taken from the inflated layout, seven variables come in
 * through setters, and executeBindings writes their values into the views. The variables are the
 * advert, three click listeners, the context, the certificate and the comparator. Each setter
 * stores its value and sets one bit in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, then refreshes only the views whose inputs changed. Bits above 0x80 are set only
 * inside executeBindings to record which branch of a condition was taken, so later steps can reuse
 * it. The badge image and its visibility are derived from the VIN check, the best-equipment badge,
 * certification and the certificate.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;

@SuppressWarnings("unchecked")
public class ItemAdvertList2BindingImpl extends ItemAdvertList2Binding {

    /**
     * Null, so mapBindings has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no extra id-to-index table is passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Views with no field in the base class are kept here; mboundView7 is the badge image whose
     * drawable and visibility executeBindings computes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * mapBindings collects the nine views of the inflated root into an array indexed by the
     * layout's binding slots, then hands it to the private constructor.
     */
    public ItemAdvertList2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAdvertList2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so there is never an observable field for onFieldChange to
        // handle; each index must match the view type it is cast to, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ru.albenix.amru.ui.widgets.ComparisonLabelView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (ru.am.likebutton.LikeButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Each captured view's tag is reset to null once it is wired, since the tags only served
        // to locate views during mapBindings.
        this.clvCompare.setTag(null);
        this.ivPhoto.setTag(null);
        this.lbFavorite.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCarInfo.setTag(null);
        this.tvLastUpdate.setTag(null);
        this.tvPrice.setTag(null);
        // Registers this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Bit 0x80 is part of every mask tested in executeBindings, so setting it alone refreshes all
     * view groups on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while a setter or invalidateAll has marked bits that executeBindings has not yet
     * consumed.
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
     * Dispatches by generated BR id; an unknown id changes nothing and returns false, while a
     * value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
     * Every setter follows one pattern: store the value, OR in its own bit, notify observers, then
     * schedule a rebind; null is accepted.
     */
    public void setItem(@Nullable ru.albenix.amru.model.Advert Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item feeds almost every view, so bit 0x1 is in every mask except the three
            // listener masks 0x84, 0x82 and 0xc0.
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
            // Context affects only the car info and price texts (mask 0x89).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    public void setCertificate(@Nullable ru.albenix.amru.model.Certificate Certificate) {
        this.mCertificate = Certificate;
        synchronized(this) {
            // The certificate affects only badge visibility (mask 0x91).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.certificate);
        super.requestRebind();
    }
    public void setComparator(@Nullable ru.albenix.amru.service.advert.AdvertComparator Comparator) {
        this.mComparator = Comparator;
        synchronized(this) {
            // The comparator only decides whether the comparison label is expanded (mask 0xa1).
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

    /**
     * No observable fields are registered, so there is nothing to react to and no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass keeps its
        // bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one snapshot even if a
        // setter runs meanwhile.
        ru.albenix.amru.model.Advert item = mItem;
        android.view.View.OnClickListener favoriteClick = mFavoriteClick;
        android.view.View.OnClickListener comparisonClick = mComparisonClick;
        android.content.Context context = mContext;
        ru.albenix.amru.model.Certificate certificate = mCertificate;
        ru.albenix.amru.service.advert.AdvertComparator comparator = mComparator;
        android.view.View.OnClickListener click = mClick;

        String itemId = null;
        String itemActualizationDate = null;
        String itemYoulaId = null;
        ru.albenix.amru.model.PriceUnit itemPrices = null;
        java.util.ArrayList<ru.albenix.amru.model.PhotoCar> itemPhotos = null;
        ru.albenix.amru.model.advert.AdvertBadges itemBadges = null;
        boolean favoritesProviderContainsItemYoulaId = false;
        boolean itemCertified = false;
        boolean badgesBestEquipment = false;
        boolean itemVinChecked = false;
        boolean itemVinCheckedOrBestEquipment = false;
        boolean showBestEquipmentIcon = false;
        boolean mboundView7Visible = false;
        java.lang.String itemFullInformationContext = null;
        java.lang.CharSequence priceUnitPriceInRURContext = null;
        // Badge drawable chosen below; it stays null when 0x81 is clear, but it is then also not
        // applied to the view.
        android.graphics.drawable.Drawable mboundView7BadgesBestEquipmentJavaLangObjectNullMboundView7AndroidDrawableIcBestEquipmentMboundView7AndroidDrawableIcCertificateCar = null;
        boolean comparatorHasItemId = false;

        // 0xb9 covers item, context, certificate, comparator and full rebind: every change that
        // needs values read from the advert.
        if ((dirtyFlags & 0xb9L) != 0) {


            if ((dirtyFlags & 0x81L) != 0) {

                    // A null item leaves every derived value null or false, so the badge ends up
                    // hidden and the favourite state unliked.
                    if (item != null) {
                        // read item.badges
                        itemBadges = item.getBadges();
                        // read item.youlaId
                        itemYoulaId = item.getYoulaId();
                        // read item.photos
                        itemPhotos = item.getPhotos();
                        // read item.actualizationDate
                        itemActualizationDate = item.getActualizationDate();
                    }


                    if (itemBadges != null) {
                        // read item.badges.bestEquipment
                        badgesBestEquipment = itemBadges.isBestEquipment();
                    }
                // Records the bestEquipment branch, 0x800 for true and 0x400 for false; only 0x800
                // is tested later, to allow the best-equipment icon.
                if((dirtyFlags & 0x81L) != 0) {
                    if(badgesBestEquipment) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if (((dirtyFlags & 0x89L) != 0)) {

                    if (item != null) {
                        // read item.prices
                        itemPrices = item.getPrices();
                    }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {

                    if (item != null) {
                        // read item.id
                        itemId = item.getId();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (item != null) {
                        // read item.vinChecked
                        itemVinChecked = item.isVinChecked();
                    }
                // 0x200 marks a checked VIN and 0x100 an unchecked one; only 0x100 triggers the
                // extra badge read below.
                if((dirtyFlags & 0x91L) != 0) {
                    if(itemVinChecked) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

                if (item != null) {
                    // read item.fullInformation(context)
                    itemFullInformationContext = item.getFullInformation(context);
                }


                if (itemPrices != null) {
                    // read item.prices.priceInRUR(context)
                    priceUnitPriceInRURContext = itemPrices.getPriceInRUR(context);
                }
        }
        // With a null item, itemId is null and comparator.has still receives it.
        if (((dirtyFlags & 0xa1L) != 0)) {

                if (comparator != null) {
                    // read comparator.has(item.id)
                    comparatorHasItemId = comparator.has(itemId);
                }
        }
        // The favourite state is read from the global registry only on item change or full rebind,
        // so later changes in the provider show only after setItem or invalidateAll; a null
        // provider gives false.
        if ((dirtyFlags & 0x81L) != 0) {

                // read Registry.registry()
                ru.albenix.amru.net.clear.Registry registryRegistry = ru.albenix.amru.net.clear.Registry.registry();


                // read Registry.registry().favoritesProvider
                ru.albenix.amru.service.FavoritesProvider registryRegistryFavoritesProvider = registryRegistry.getFavoritesProvider();


                if (registryRegistryFavoritesProvider != null) {
                    // read Registry.registry().favoritesProvider.contains(item.youlaId)
                    favoritesProviderContainsItemYoulaId = registryRegistryFavoritesProvider.contains(itemYoulaId);
                }
        }
        // When only the certificate changed, the 0x81 block did not run, so bestEquipment is read
        // here to give the OR below a real value; a checked VIN needs no read because it decides
        // the result alone.
        if ((dirtyFlags & 0x100L) != 0) {

                if (item != null) {
                    // read item.badges
                    itemBadges = item.getBadges();
                }


                if (itemBadges != null) {
                    // read item.badges.bestEquipment
                    badgesBestEquipment = itemBadges.isBestEquipment();
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(badgesBestEquipment) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // True when the VIN is checked or the advert has the best-equipment badge; 0x8000 marks
        // true and 0x4000 false.
        if ((dirtyFlags & 0x91L) != 0) {

                // read item.vinChecked ? true : item.badges.bestEquipment
                itemVinCheckedOrBestEquipment = (itemVinChecked) ? (true) : (badgesBestEquipment);
            if((dirtyFlags & 0x91L) != 0) {
                if(itemVinCheckedOrBestEquipment) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Certification matters only when the combined flag is false, so it is read only then;
        // 0x20000 marks certified and 0x10000 not.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (item != null) {
                    // read item.certified
                    itemCertified = item.isCertified();
                }
            if((dirtyFlags & 0x4000L) != 0) {
                if(itemCertified) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // 0x800 is set only under 0x81, and 0x91 includes those bits, so vinChecked has already
        // been read here.
        if ((dirtyFlags & 0x800L) != 0) {
                showBestEquipmentIcon = !itemVinChecked;
        }
        // Example: vinChecked false with bestEquipment true gives ic_best_equipment; vinChecked
        // true with bestEquipment true, or bestEquipment false, gives ic_certificate_car_compact.
        if ((dirtyFlags & 0x81L) != 0) {

                // the best-equipment icon is used only when the VIN is not checked
                if (!badgesBestEquipment) {
                    showBestEquipmentIcon = false;
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(showBestEquipmentIcon) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                mboundView7BadgesBestEquipmentJavaLangObjectNullMboundView7AndroidDrawableIcBestEquipmentMboundView7AndroidDrawableIcCertificateCar = ((showBestEquipmentIcon) ? (getDrawableFromResource(mboundView7, R.drawable.ic_best_equipment)) : (getDrawableFromResource(mboundView7, R.drawable.ic_certificate_car_compact)));
        }
        // the badge is shown for VIN-checked or best-equipment adverts, otherwise for certified ones with a certificate
        mboundView7Visible = ((dirtyFlags & 0x20000L) != 0) && (certificate != null);
        // Trace: with vinChecked and bestEquipment both false, certified true and a certificate
        // set, 0x4000 and 0x20000 are set, so the value stays true; any other pair of certified
        // and certificate leaves it false.
        if (((dirtyFlags & 0x4000L) == 0) || (!itemCertified)) {
            mboundView7Visible = false;
        }
        // Outside mask 0x91 the result is forced to false, but it is then not applied, since
        // visibility is written only under the same mask.
        if ((dirtyFlags & 0x91L) != 0) {
            if (itemVinCheckedOrBestEquipment) {
                mboundView7Visible = true;
            }
        }
        else {
            mboundView7Visible = false;
        }
        // Each view group is written only when one of its own inputs is dirty, so changing a
        // listener never reloads the photo or texts.
        if ((dirtyFlags & 0x84L) != 0) {

            this.clvCompare.setOnClickListener(comparisonClick);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.clvCompare.setExpanded(comparatorHasItemId);
        }
        // Photo, favourite state, badge drawable and update date depend only on the item and full
        // rebind (mask 0x81).
        if ((dirtyFlags & 0x81L) != 0) {

            ru.albenix.amru.ui.adapter.BindingAdapterHelper.loadImage(this.ivPhoto, itemPhotos);
            this.lbFavorite.setLiked(favoritesProviderContainsItemYoulaId);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, mboundView7BadgesBestEquipmentJavaLangObjectNullMboundView7AndroidDrawableIcBestEquipmentMboundView7AndroidDrawableIcCertificateCar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastUpdate, itemActualizationDate);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.lbFavorite.setOnClickListener(favoriteClick);
        }
        // 0xc0: the listener for the whole row sits on the root layout.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.rootLayout.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.mboundView7, mboundView7Visible);
        }
        // Car info and price both format with the context, so a new context alone rewrites these
        // two texts.
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarInfo, itemFullInformationContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceUnitPriceInRURContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
