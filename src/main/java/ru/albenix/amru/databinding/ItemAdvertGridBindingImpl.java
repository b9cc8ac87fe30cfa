/*
 * Binds an Advert and its click handlers to the views of a grid card. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears
 * those bits and refreshes only the views whose inputs changed. Bit 0x80 means a full refresh and
 * is part of every mask, so invalidateAll redraws everything. Favourite state comes from
 * Registry's FavoritesProvider and comparison state from the AdvertComparator, both read during
 * each bind.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.service.FavoritesProvider;

public class ItemAdvertGridBindingImpl extends ItemAdvertGridBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id; cardView goes into slot
        // 7 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 7);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemAdvertGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an 8-entry array: slots 0 to 6 hold the views found
        // through binding tags, and slot 7 holds the view found by the cardView id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAdvertGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (ru.albenix.amru.ui.widgets.ComparisonLabelView) bindings[3]
            , (ru.am.design.RectangleImageView) bindings[1]
            , (ru.am.likebutton.LikeButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, leaving View tags free for
        // other use; the root instead gets the binding itself through setRootTag.
        this.clvCompare.setTag(null);
        this.ivPhoto.setTag(null);
        this.lbFavorite.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarName.setTag(null);
        this.tvMileage.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings fills every view, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone already selects every update branch
                // in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the setters and executeBindings, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids come from BR. An id this layout does not use returns false, so the caller can tell
        // the variable was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((ru.albenix.amru.model.Advert) variable);
        }
        else if (BR.favoriteClick == variableId) {
            setFavoriteClick((View.OnClickListener) variable);
        }
        else if (BR.comparisonClick == variableId) {
            setComparisonClick((View.OnClickListener) variable);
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
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ru.albenix.amru.model.Advert Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item and appears in every item-dependent mask (0x81, 0xa1, 0x89).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Only schedules executeBindings; several setters called in a row are merged into one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setFavoriteClick(View.OnClickListener FavoriteClick) {
        this.mFavoriteClick = FavoriteClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.favoriteClick);
        super.requestRebind();
    }
    @Override
    public void setComparisonClick(View.OnClickListener ComparisonClick) {
        this.mComparisonClick = ComparisonClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comparisonClick);
        super.requestRebind();
    }
    @Override
    public void setContext(android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x8 feeds only the price text, since getPriceInRUR is the only call that takes
            // the context.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setCertificate(ru.albenix.amru.model.Certificate Certificate) {
        // Stores the field without setting a dirty bit or requesting a rebind, and nothing in
        // executeBindings reads mCertificate.
        this.mCertificate = Certificate;
    }
    @Override
    public void setComparator(ru.albenix.amru.service.advert.AdvertComparator Comparator) {
        this.mComparator = Comparator;
        synchronized(this) {
            // Bit 0x20 combines with the item bit in mask 0xa1 to recompute the expanded state of
            // clvCompare.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.comparator);
        super.requestRebind();
    }
    @Override
    public void setClick(View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so no change callback can
        // arrive here, and false reports that nothing was handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags under the lock, so a setter that runs during
            // this pass marks work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        ru.albenix.amru.model.Advert Item = mItem;
        // favoriteClick
        View.OnClickListener FavoriteClick = mFavoriteClick;
        // comparisonClick
        View.OnClickListener ComparisonClick = mComparisonClick;
        // context
        android.content.Context Context = mContext;
        // comparator
        ru.albenix.amru.service.advert.AdvertComparator Comparator = mComparator;
        // click
        View.OnClickListener Click = mClick;

        java.lang.String itemFullCarName = null;
        java.lang.String ItemYoulaId = null;
        boolean comparatorHas = false;
        boolean itemIsFavorite = false;
        java.lang.CharSequence itemYearAndMileage = null;
        java.lang.String ItemId = null;
        java.util.ArrayList<ru.albenix.amru.model.PhotoCar> ItemPhotos = null;
        ru.albenix.amru.model.PriceUnit ItemPrices = null;
        java.lang.CharSequence ItemPricesPriceInRUREContext = null;

        // 0xa9 combines item 0x1, context 0x8, comparator 0x20 and full 0x80. For example,
        // setClick alone gives 0x40, and 0x40 & 0xa9 is 0, so no Advert getters run and only the
        // card's listener is set further down.
        if ((dirtyFlags & 0xa9L) != 0) {
            if ((dirtyFlags & 0x81L) != 0) {
                    if (Item != null) {
                        // read item.fullCarName
                        itemFullCarName = Item.getFullCarName();
                        // read item.youlaId
                        ItemYoulaId = Item.getYoulaId();
                        // read item.yearAndMileage
                        itemYearAndMileage = Item.getYearAndMileage();
                        // read item.photos
                        ItemPhotos = Item.getPhotos();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (Item != null) {
                        // read item.id
                        ItemId = Item.getId();
                    }
            }
            // For example, setContext alone gives 0x8, which passes 0x89 but not 0x81 or 0xa1, so
            // only the price is recomputed and only tvPrice is updated.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (Item != null) {
                        // read item.prices
                        ItemPrices = Item.getPrices();

                        // When Item or its prices are null, the price text stays null.
                        if (ItemPrices != null) {
                            // read item.prices.getPriceInRUR(context)
                            ItemPricesPriceInRUREContext = ItemPrices.getPriceInRUR(Context);
                        }
                    }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // When the comparator is null, comparatorHas stays false, so clvCompare is shown
            // collapsed.
            if (Comparator != null) {
                // read comparator.has(item.id)
                comparatorHas = Comparator.has(ItemId);
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // read Registry.registry().getFavoritesProvider()
            FavoritesProvider favoritesProvider = Registry.registry().getFavoritesProvider();
            if (favoritesProvider != null) {
                // read favoritesProvider.contains(item.youlaId)
                itemIsFavorite = favoritesProvider.contains(ItemYoulaId);
            }
        }
        // Each listener is rebound only when its own bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x84L) != 0) {
            this.clvCompare.setOnClickListener(ComparisonClick);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.clvCompare.setExpanded(comparatorHas);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Receives null photos when Item is null, just as the text views receive null text.
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.loadImage(this.ivPhoto, ItemPhotos);
            this.lbFavorite.setLiked(itemIsFavorite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, itemFullCarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMileage, itemYearAndMileage);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.lbFavorite.setOnClickListener(FavoriteClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView0.setOnClickListener(Click);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, ItemPricesPriceInRUREContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
