/*
 * Binds one favourite-advert list item. It holds six variables: the viewed-adverts provider, the
 * advert itself, the notes provider, the comparator, the favourites provider and a click listener.
 * From these it sets the text, visibility, icons, alpha and listeners of the views held by the
 * base class. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock and refreshes only the
 * views whose inputs changed. The advert id links the parts, because the viewed, notes, comparator
 * and favourites lookups all use it.
 */
package ru.albenix.amru.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Note;
import ru.albenix.amru.model.PhotoCar;
import ru.albenix.amru.model.PriceUnit;
import ru.albenix.amru.service.AbstractProvider;
import ru.albenix.amru.service.FavoritesProvider;
import ru.albenix.amru.service.advert.AdvertComparator;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public class ItemAdvertFavoriteBindingImpl extends ItemAdvertFavoriteBinding  {

    /**
     * No included layouts, so mapBindings has nothing to resolve for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * conditionView has an id but no binding expression, so it is found by id and placed in slot
     * 23 of the bindings array. The other slots are found through the tags on the views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.conditionView, 23);
    }
    private final android.widget.FrameLayout rootFrame;

    public ItemAdvertFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 24-slot array: slot 0 is the root FrameLayout and slots 1 to 23 are
        // the views handed to the base constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemAdvertFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (ru.am.likebutton.LikeButton) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TableLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate each view, so the tags stay off
        // the views after setup.
        this.carNameView.setTag(null);
        this.generationView.setTag(null);
        this.ivCompare.setTag(null);
        this.ivLocation.setTag(null);
        this.lbLike.setTag(null);
        this.llCall.setTag(null);
        this.llContainer.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.notAvailableAdvertLayout.setTag(null);
        this.photoView.setTag(null);
        this.priceView.setTag(null);
        this.tlDescription.setTag(null);
        this.tvAddNote.setTag(null);
        this.tvCity.setTag(null);
        this.tvDelete.setTag(null);
        this.tvDriveType.setTag(null);
        this.tvEnginePower.setTag(null);
        this.tvEngineVolAndType.setTag(null);
        this.tvMileage.setTag(null);
        this.tvNote.setTag(null);
        this.tvTransmission.setTag(null);
        this.tvVipTurbo.setTag(null);
        this.tvYear.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x40 is part of every mask
                // that executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings takes the bits and
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the BR id. An unknown id returns false and changes nothing, and a value of
        // the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewed == variableId) {
            setViewed((AbstractProvider<ru.albenix.amru.model.Advert>) variable);
        }
        else if (BR.item == variableId) {
            setItem((ru.albenix.amru.model.Advert) variable);
        }
        else if (BR.notes == variableId) {
            setNotes((AbstractProvider<ru.albenix.amru.model.Note>) variable);
        }
        else if (BR.comparator == variableId) {
            setComparator((AdvertComparator) variable);
        }
        else if (BR.favorites == variableId) {
            setFavorites((FavoritesProvider) variable);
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
     * Every setter follows the same pattern with its own bit: viewed 0x1, item 0x2, notes 0x4,
     * comparator 0x8, favorites 0x10, click 0x20. Several setter calls before the next frame merge
     * into one executeBindings pass.
     */
    @Override
    public void setViewed(AbstractProvider<ru.albenix.amru.model.Advert> Viewed) {
        this.mViewed = Viewed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewed);
        super.requestRebind();
    }
    @Override
    public void setItem(ru.albenix.amru.model.Advert Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setNotes(AbstractProvider<ru.albenix.amru.model.Note> Notes) {
        this.mNotes = Notes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.notes);
        super.requestRebind();
    }
    @Override
    public void setComparator(AdvertComparator Comparator) {
        this.mComparator = Comparator;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.comparator);
        super.requestRebind();
    }
    @Override
    public void setFavorites(FavoritesProvider Favorites) {
        this.mFavorites = Favorites;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.favorites);
        super.requestRebind();
    }
    @Override
    public void setClick(android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Always false, since no observable fields are registered for this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together means a setter called during this pass marks a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AbstractProvider<Advert> viewed = mViewed;
        Advert item = mItem;
        AbstractProvider<Note> notes = mNotes;
        AdvertComparator comparator = mComparator;
        FavoritesProvider favorites = mFavorites;
        View.OnClickListener click = mClick;

        String itemId = null;
        boolean itemGetVip = false;
        String itemFullCarName = null;
        String itemDriveType = null;
        String itemTransmission = null;
        CharSequence itemGeneration = null;
        String itemCity = null;
        CharSequence itemSerpMileage = null;
        ArrayList<PhotoCar> itemPhotos = null;
        String itemEngineVolAndType = null;
        String enginePowerText = null;
        String yearText = null;
        CharSequence priceText = null;
        boolean statusVisible = false;
        boolean generationVisible = false;
        float viewedAlpha = 0.0F;

        // 0x5f covers viewed, item, notes, comparator, favourites or a full rebind, which are all
        // the cases that need the advert id below.
        if ((dirtyFlags & 0x5fL) != 0) {
            // Only a changed advert or a full rebind re-reads the advert fields. With a null item
            // they keep their null or false defaults.
            if ((dirtyFlags & 0x42L) != 0) {
                String itemEnginePower = null;
                PriceUnit itemPrices = null;
                String itemYear = null;
                String itemStatus = null;
                if (item != null) {
                    itemFullCarName = item.getFullCarName();
                    itemEnginePower = item.getEnginePower();
                    itemPrices = item.getPrices();
                    itemYear = item.getYear();
                    itemDriveType = item.getDriveType();
                    itemStatus = item.getStatus();
                    itemTransmission = item.getTransmission();
                    itemGeneration = item.generationAndState();
                    itemCity = item.getCity();
                    itemGetVip = item.getVip();
                    itemSerpMileage = item.serpMileage(getRoot().getContext());
                    itemPhotos = item.getPhotos();
                    itemEngineVolAndType = item.engineVolAndType();
                }
                // These derived bits live only in the local dirtyFlags and are never written back
                // to mDirtyFlags. 0x10000 selects the vip icon, while 0x8000 and 0x20000 route the
                // non-vip advert to the "up" checks below.
                if (itemGetVip) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                // Both strings are formatted from resource patterns, so with a null item the
                // arguments passed in are null.
                enginePowerText = String.format(tvEnginePower.getResources().getString(R.string.engine_power), itemEnginePower);
                yearText = String.format(tvYear.getResources().getString(R.string.year_unit), itemYear);
                statusVisible = !TextUtils.isEmpty(itemStatus);
                generationVisible = !TextUtils.isEmpty(itemGeneration);
                // Without a prices object the price text is null rather than a formatted RUR
                // value.
                priceText = itemPrices != null ? itemPrices.getPriceInRUR(getRoot().getContext()) : null;
            }
            // With a null item the id stays null, and each provider below is queried with null.
            if (item != null) {
                itemId = item.getId();
            }
            // 0x43 means viewed, item or full. For example, if viewed.contains(id) is true the
            // alpha is 0.5, otherwise it is 1.0.
            if ((dirtyFlags & 0x43L) != 0) {
                boolean viewedContains = false;
                if (viewed != null) {
                    viewedContains = viewed.contains(itemId);
                }
                if (viewedContains) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // already viewed adverts are dimmed
                viewedAlpha = viewedContains ? 0.5F : 1.0F;
            }
        }

        int icEditList = 0;
        int icPen = 0;
        // These icons never depend on the variables, so they are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            icEditList = R.drawable.ic_edit_list;
            icPen = R.drawable.ic_pen;
        }

        boolean notesContains = false;
        boolean addNoteVisible = false;
        String noteText = null;
        // 0x46 means notes, item or full. With no notes provider, notesContains stays false, so
        // the add-note view shows and the note text stays null.
        if ((dirtyFlags & 0x46L) != 0) {
            Note note = null;
            if (notes != null) {
                notesContains = notes.contains(itemId);
                note = notes.get(itemId);
            }
            addNoteVisible = !notesContains;
            if (note != null) {
                noteText = note.getText();
            }
        }

        boolean comparatorHas = false;
        // 0x4a means comparator, item or full. Bit 0x100 records that the advert is being compared
        // and 0x80 that it is not.
        if ((dirtyFlags & 0x4aL) != 0) {
            if (comparator != null) {
                comparatorHas = comparator.has(itemId);
            }
            if (comparatorHas) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // && binds tighter than ?:, so the provider is queried only when 0x52 (favourites, item or
        // full) is set and favourites is non-null. Otherwise the result is false.
        boolean favoritesContains = (dirtyFlags & 0x52L) != 0 && favorites != null ? favorites.contains(itemId) : false;

        // Each icon resolves to 0 unless the derived bit chosen above is set.
        int compareIcon = (dirtyFlags & 0x100L) != 0 ? R.drawable.ic_comparison_remove_new : 0;
        int vipIcon = (dirtyFlags & 0x10000L) != 0 ? R.drawable.ic_vip_new : 0;
        int compareAddIcon = (dirtyFlags & 0x80L) != 0 ? R.drawable.ic_comparison_add_new : 0;

        String vipTurboText = null;
        boolean itemGetUp = false;
        // the "up" state is only read when the advert is not vip
        if ((dirtyFlags & 0x28000L) != 0) {
            if (item != null) {
                itemGetUp = item.getUp();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (itemGetUp) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (itemGetUp) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Bit 0x20000 exists only for non-vip adverts, so the turbo text is set only when the
            // advert is not vip and is up.
            if ((dirtyFlags & 0x20000L) != 0 && itemGetUp) {
                vipTurboText = tvVipTurbo.getResources().getString(R.string.search_result_advert_turbo);
            }
        }

        // If the advert is being compared, the remove icon stays. Otherwise it is swapped for the
        // add icon, which lets ivCompare toggle between the two.
        long comparatorFlags = dirtyFlags & 0x4aL;
        if (comparatorFlags != 0) {
            if (!comparatorHas) {
                compareIcon = compareAddIcon;
            }
        }
        else {
            compareIcon = 0;
        }

        // Trace: vip true gives the vip text and ic_vip_new. Vip false and up true give the turbo
        // text and ic_turbo_new. Both false give null text and icon 0.
        long itemFlags = dirtyFlags & 0x42L;
        // vip label takes precedence over the turbo label
        if (itemFlags != 0) {
            if (itemGetVip) {
                vipTurboText = tvVipTurbo.getResources().getString(R.string.search_result_advert_vip);
            }
        }
        else {
            vipTurboText = null;
        }

        int vipTurboIcon = (dirtyFlags & 0x400L) != 0 ? R.drawable.ic_turbo_new : 0;
        // Keeps the turbo icon only for a non-vip advert that is up. The vip case is overridden
        // just below.
        if ((dirtyFlags & 0x8000L) == 0 || !itemGetUp) {
            vipTurboIcon = 0;
        }
        if (itemFlags != 0) {
            if (itemGetVip) {
                vipTurboIcon = vipIcon;
            }
        }
        else {
            vipTurboIcon = 0;
        }

        // View.setAlpha needs API 11 or higher, hence the SDK check.
        if ((dirtyFlags & 0x43L) != 0 && getBuildSdkInt() >= 11) {
            this.carNameView.setAlpha(viewedAlpha);
            this.generationView.setAlpha(viewedAlpha);
            this.ivLocation.setAlpha(viewedAlpha);
            this.priceView.setAlpha(viewedAlpha);
            this.tlDescription.setAlpha(viewedAlpha);
            this.tvCity.setAlpha(viewedAlpha);
        }
        // Every advert-derived view is refreshed in one block, so a changed item updates text,
        // visibility, photo and vip/turbo label together.
        if (itemFlags != 0) {
            TextViewBindingAdapter.setText(this.carNameView, itemFullCarName);
            TextViewBindingAdapter.setText(this.generationView, itemGeneration);
            BindingAdapterHelper.setVisibility(this.generationView, generationVisible);
            BindingAdapterHelper.setVisibility(this.notAvailableAdvertLayout, statusVisible);
            BindingAdapterHelper.loadImage(this.photoView, itemPhotos);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            TextViewBindingAdapter.setText(this.tvCity, itemCity);
            TextViewBindingAdapter.setText(this.tvDriveType, itemDriveType);
            TextViewBindingAdapter.setText(this.tvEnginePower, enginePowerText);
            TextViewBindingAdapter.setText(this.tvEngineVolAndType, itemEngineVolAndType);
            TextViewBindingAdapter.setText(this.tvMileage, itemSerpMileage);
            TextViewBindingAdapter.setText(this.tvTransmission, itemTransmission);
            BindingAdapterHelper.setDrawableEnd(this.tvVipTurbo, vipTurboIcon);
            TextViewBindingAdapter.setText(this.tvVipTurbo, vipTurboText);
            TextViewBindingAdapter.setText(this.tvYear, yearText);
        }
        // One listener is shared by seven views. The listener receives the clicked view.
        if ((dirtyFlags & 0x60L) != 0) {
            this.ivCompare.setOnClickListener(click);
            this.lbLike.setOnClickListener(click);
            this.llCall.setOnClickListener(click);
            this.llContainer.setOnClickListener(click);
            this.tvAddNote.setOnClickListener(click);
            this.tvDelete.setOnClickListener(click);
            this.tvNote.setOnClickListener(click);
        }
        if (comparatorFlags != 0) {
            BindingAdapterHelper.setImageViewResource(this.ivCompare, compareIcon);
        }
        // The like state follows favourites membership of the current advert id.
        if ((dirtyFlags & 0x52L) != 0) {
            this.lbLike.setLiked(favoritesContains);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapterHelper.setDrawableStart(this.tvAddNote, icEditList);
            BindingAdapterHelper.setDrawableEnd(this.tvNote, icPen);
        }
        // tvAddNote and tvNote get opposite visibility, so for any advert exactly one of them
        // shows.
        if ((dirtyFlags & 0x46L) != 0) {
            BindingAdapterHelper.setVisibility(this.tvAddNote, addNoteVisible);
            TextViewBindingAdapter.setText(this.tvNote, noteText);
            BindingAdapterHelper.setVisibility(this.tvNote, notesContains);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
