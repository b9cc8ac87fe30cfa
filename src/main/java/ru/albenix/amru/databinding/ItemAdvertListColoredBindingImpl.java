/*
 * Binds one Advert to a colored list row. Setters and invalidateAll set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes those bits and refreshes only the views whose
 * inputs changed. The item fills the car name, specs, city, photo, price and mileage. StatCategory
 * picks the price background, Certificate fills a caption that is shown only for certified
 * adverts, and click is attached to the root frame. On each item bind the Registry notes and
 * viewed providers are queried, so a stored note shows its text and a viewed advert is faded to
 * half alpha.
 */
package ru.albenix.amru.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.model.Note;
import ru.albenix.amru.model.PhotoCar;
import ru.albenix.amru.model.PriceUnit;
import ru.albenix.amru.model.StatCategory;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.service.AbstractProvider;
import ru.albenix.amru.service.advert.AdvertComparator;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public class ItemAdvertListColoredBindingImpl extends ItemAdvertListColoredBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 0x1 item, 0x8 statCategory, 0x10 context, 0x40 certificate, 0x80 click,
     * 0x100 everything. The field starts as all ones (-1L) until the constructor's invalidateAll
     * replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout mboundView0;

    private final LinearLayout mboundView1;

    private final View mboundView15;

    private final LinearLayout mboundView16;

    private final TextView mboundView17;

    private final View mboundView18;

    public ItemAdvertListColoredBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 20 views from the inflated layout into an array indexed by slot.
        // The include and id tables are both null here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }


    private ItemAdvertListColoredBindingImpl(DataBindingComponent bindingComponent,

     View root, Object[] bindings) {
        // Passes 0 local observable fields, then the views for the base class's fields. Slots 0, 1
        // and 15 to 18 are kept below as private views.
        super(bindingComponent, root, 0
                  , (ImageView) bindings[13]
                  , (ImageView) bindings[4]
                  , (TableLayout) bindings[6]


                  , (TextView) bindings[2]
                  , (TextView) bindings[14]
                  , (TextView) bindings[11]
                  , (TextView) bindings[12]
                  , (TextView) bindings[10]
                  , (TextView) bindings[3]
                  , (TextView) bindings[9]
                  , (TextView) bindings[19]
                  , (TextView) bindings[5]
                  , (TextView) bindings[8]
                  , (TextView) bindings[7]

                  );
        // Clears the binding tag that mapBindings used to locate each view.
        this.ivLocation.setTag(null);
        this.ivPhoto.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.tlDescription.setTag(null);
        this.tvCarName.setTag(null);
        this.tvCity.setTag(null);
        this.tvDriveType.setTag(null);
        this.tvEnginePower.setTag(null);
        this.tvEngineVolAndType.setTag(null);
        this.tvGeneration.setTag(null);
        this.tvMileage.setTag(null);
        this.tvNote.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTransmission.setTag(null);
        this.tvYear.setTag(null);
        setRootTag(root);
        // Forces the first bind to refresh every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so the caller can tell this layout has no such variable. A
        // value of the wrong type fails at the cast with ClassCastException.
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
        else if (BR.statCategory == variableId) {
            setStatCategory((StatCategory) variable);
        }
        else if (BR.context == variableId) {
            setContext((Context) variable);
        }
        else if (BR.comparator == variableId) {
            setComparator((AdvertComparator) variable);
        }
        else if (BR.certificate == variableId) {
            setCertificate((Certificate) variable);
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
    public void setItem(Advert Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads item, so a new advert refreshes the text, photo,
            // price, mileage and certificate box.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setFavoriteClick(View.OnClickListener FavoriteClick) {
        // Only stores the listener: it sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.mFavoriteClick = FavoriteClick;
    }
    @Override
    public void setComparisonClick(View.OnClickListener ComparisonClick) {
        // Same as setFavoriteClick: stored only, with no dirty bit and no rebind.
        this.mComparisonClick = ComparisonClick;
    }
    @Override
    public void setStatCategory(StatCategory statCategory) {
        this.mStatCategory = statCategory;
        synchronized(this) {
            // 0x8 only drives the price background (mask 0x108).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.statCategory);
        super.requestRebind();
    }
    @Override
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // 0x10 reaches the 0x111 block, so a new context reformats the price and mileage.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setComparator(AdvertComparator Comparator) {
        // Stored only: no dirty bit is set and no rebind is requested.
        this.mComparator = Comparator;
    }
    @Override
    public void setCertificate(Certificate Certificate) {
        this.mCertificate = Certificate;
        synchronized(this) {
            // 0x40 affects the certificate caption (mask 0x140) and the certificate box visibility
            // (mask 0x141).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.certificate);
        super.requestRebind();
    }
    @Override
    public void setClick(View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x80 rebinds only the root click listener (mask 0x180).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter called during this bind marks
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass uses one consistent set of inputs.
        Advert item = mItem;
        StatCategory statCategory = mStatCategory;
        Context context = mContext;
        Certificate certificate = mCertificate;
        View.OnClickListener click = mClick;
        String certificateTitle = null;
        String itemFullCarName = null;
        String enginePowerText = null;
        String yearText = null;
        boolean hasGenerationAndState = false;
        PriceUnit itemPrices = null;
        String itemDriveType = null;
        String itemTransmission = null;
        CharSequence itemGenerationAndState = null;
        String itemCity = null;
        String itemId = null;
        ArrayList<PhotoCar> itemPhotos = null;
        String itemEngineVolAndType = null;
        boolean itemIsCertified = false;

        // 0x151 is the union of the item, context, certificate and full-bind bits. A change only
        // to statCategory or click skips all item reads.
        if ((dirtyFlags & 0x151L) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {
                String itemEnginePower = null;
                String itemYear = null;
                // With a null item, every value stays null or false and is still pushed to the
                // views below.
                if (item != null) {
                    itemFullCarName = item.getFullCarName();
                    itemEnginePower = item.getEnginePower();
                    itemYear = item.getYear();
                    itemDriveType = item.getDriveType();
                    itemTransmission = item.getTransmission();
                    itemGenerationAndState = item.generationAndState();
                    itemCity = item.getCity();
                    itemId = item.getId();
                    itemPhotos = item.getPhotos();
                    itemEngineVolAndType = item.engineVolAndType();
                }
                // Formatting runs even for a null item, passing null into the resource format.
                enginePowerText = String.format(tvEnginePower.getResources().getString(R.string.engine_power), itemEnginePower);
                yearText = String.format(tvYear.getResources().getString(R.string.year_unit), itemYear);
                // TextUtils.isEmpty is true for both null and zero length, so the generation row
                // is hidden in either case.
                hasGenerationAndState = !TextUtils.isEmpty(itemGenerationAndState);
            }
            if ((dirtyFlags & 0x111L) != 0 && item != null) {
                itemPrices = item.getPrices();
            }
            // 0x141 contains the item and full-bind bits. Whenever the 0x101 view block below
            // runs, itemIsCertified has therefore already been computed here.
            if ((dirtyFlags & 0x141L) != 0) {
                if (item != null) {
                    itemIsCertified = item.isCertified();
                }
                // Records the branch in the local bits: 0x1000 when certified, 0x800 otherwise.
                // certificateVisible reads 0x1000.
                if (itemIsCertified) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        int statCategoryPriceBgIdInt0 = 0;
        // A null statCategory leaves 0, which setBackgroundResource takes as no background.
        if ((dirtyFlags & 0x108L) != 0 && statCategory != null) {
            statCategoryPriceBgIdInt0 = statCategory.getPriceBgId();
        }

        String dbNoteText = null;
        boolean dbContains = false;
        float viewedAlphaF1FFloatZero = 0;
        if ((dirtyFlags & 0x101L) != 0) {
            // Providers are looked up on every item bind. A missing provider counts as no note and
            // not viewed.
            AbstractProvider<Note> notesProvider = Registry.registry().getNotesProvider();
            AbstractProvider<Advert> viewedProvider = Registry.registry().getViewedProvider();
            Note db = null;
            if (notesProvider != null) {
                dbContains = notesProvider.contains(itemId);
                db = notesProvider.get(itemId);
            }
            boolean viewedContains = false;
            if (viewedProvider != null) {
                viewedContains = viewedProvider.contains(itemId);
            }
            // Local bits only: 0x400 means viewed, 0x200 means not viewed.
            if (viewedContains) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            dbNoteText = db != null ? db.getText() : null;
            // already viewed adverts are drawn half transparent
            viewedAlphaF1FFloatZero = viewedContains ? 0.5f : 1f;
        }

        CharSequence priceInRUR = null;
        CharSequence itemSerpMileage = null;
        // Price and mileage both depend on context, so they rebuild on an item change, a context
        // change or a full bind.
        if ((dirtyFlags & 0x111L) != 0) {
            if (itemPrices != null) {
                priceInRUR = itemPrices.getPriceInRUR(context);
            }
            if (item != null) {
                itemSerpMileage = item.serpMileage(context);
            }
        }

        if ((dirtyFlags & 0x140L) != 0) {
            if (certificate != null) {
                certificateTitle = certificate.getTitle();
            }
            // The caption is formatted even when certificate is null, using a null title.
            certificateTitle = String.format(mboundView17.getResources().getString(R.string.search_result_certificate), certificateTitle);
        }

        // The pen icon is applied only on a full bind; later item changes do not reapply it.
        int noteDrawableEnd = (dirtyFlags & 0x100L) != 0 ? R.drawable.ic_pen : 0;
        // Example: a certified item with a non-null certificate sets 0x1000 and keeps true. An
        // uncertified item, a null certificate, or a pass that skipped the 0x141 block gives false
        // and hides the box.
        boolean certificateVisible = (dirtyFlags & 0x1000L) != 0 && certificate != null;
        if ((dirtyFlags & 0x141L) == 0 || !itemIsCertified) {
            certificateVisible = false;
        }

        if ((dirtyFlags & 0x101L) != 0) {
            // View.setAlpha exists from API 11, so older builds skip the fade.
            if (getBuildSdkInt() >= 11) {
                this.ivLocation.setAlpha(viewedAlphaF1FFloatZero);
                this.tlDescription.setAlpha(viewedAlphaF1FFloatZero);
                this.tvCarName.setAlpha(viewedAlphaF1FFloatZero);
                this.tvCity.setAlpha(viewedAlphaF1FFloatZero);
                this.tvGeneration.setAlpha(viewedAlphaF1FFloatZero);
                this.tvPrice.setAlpha(viewedAlphaF1FFloatZero);
            }
            BindingAdapterHelper.loadImage(this.ivPhoto, itemPhotos);
            // mboundView15 is shown only for certified adverts; mboundView18 only when the notes
            // provider holds this id.
            BindingAdapterHelper.setVisibility(this.mboundView15, itemIsCertified);
            BindingAdapterHelper.setVisibility(this.mboundView18, dbContains);
            TextViewBindingAdapter.setText(this.tvCarName, itemFullCarName);
            TextViewBindingAdapter.setText(this.tvCity, itemCity);
            TextViewBindingAdapter.setText(this.tvDriveType, itemDriveType);
            TextViewBindingAdapter.setText(this.tvEnginePower, enginePowerText);
            TextViewBindingAdapter.setText(this.tvEngineVolAndType, itemEngineVolAndType);
            TextViewBindingAdapter.setText(this.tvGeneration, itemGenerationAndState);
            BindingAdapterHelper.setVisibility(this.tvGeneration, hasGenerationAndState);
            // tvNote gets the stored note text and is hidden when the provider has no entry for
            // the id.
            TextViewBindingAdapter.setText(this.tvNote, dbNoteText);
            BindingAdapterHelper.setVisibility(this.tvNote, dbContains);
            TextViewBindingAdapter.setText(this.tvTransmission, itemTransmission);
            TextViewBindingAdapter.setText(this.tvYear, yearText);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Passes click as is, null included.
            this.mboundView0.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdapterHelper.setVisibility(this.mboundView16, certificateVisible);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, certificateTitle);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.tvMileage, itemSerpMileage);
            TextViewBindingAdapter.setText(this.tvPrice, priceInRUR);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdapterHelper.setDrawableEnd(this.tvNote, noteDrawableEnd);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Runs on a statCategory change or a full bind; a value of 0 removes the background.
            this.tvPrice.setBackgroundResource(statCategoryPriceBgIdInt0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing here to
        // react to.
        return false;
    }
}
