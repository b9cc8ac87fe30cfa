/*
 * Binds a Service to a package row: icon, title, hint, description, price button, old price, end
 * date, additional-services block and an included discount timer. mDirtyFlags holds the state: bit
 * 0x1 marks a change reported by the timer, 0x2 a new item and 0x4 a full refresh. setItem and
 * invalidateAll set bits and schedule a rebind. executeBindings copies and clears the bits, reads
 * each item property once, writes the views when 0x2 or 0x4 is set, and ends by running the
 * timer's pending bindings. The timer gets the same item and the lifecycle owner passed to this
 * binding.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import ru.albenix.amru.BR;

public class ItemVasPackageBindingImpl extends ItemVasPackageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots; the timer layout included inside the view in slot 1 is placed in
        // slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_discount_timer"},
            new int[] {11},
            new int[] {ru.albenix.amru.R.layout.layout_discount_timer});
        // ll_vas_description is found by id and stored in slot 12, so its tag is not cleared
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.albenix.amru.R.id.ll_vas_description, 12);
    }
    // every binding is pending until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The RelativeLayout in slot 1 that holds the included timer; it is kept here because the base
     * class has no field for it.
     */
    private final android.widget.RelativeLayout mboundView1;

    public ItemVasPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemVasPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed slot 0 for the timer, which onFieldChange
        // depends on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (ru.albenix.amru.databinding.LayoutDiscountTimerBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.bBuyService.setTag(null);
        this.container.setTag(null);
        this.ivIcon.setTag(null);
        this.llAdditoinalVases.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAdditionalServicesTitle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvHint.setTag(null);
        this.tvOldPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-refresh bit, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the timer, whose views this binding's flags do not cover.
        llTimer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the timer still has work, even when this binding's own
        // flags are clear.
        if (llTimer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.albenix.amru.model.Service) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ru.albenix.amru.model.Service Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llTimer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the timer registered in the base constructor; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlTimer((ru.albenix.amru.databinding.LayoutDiscountTimerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) is marked, with bit 0x1; that bit is outside mask 0x6,
     * so the next pass skips the row views and only runs the timer's bindings.
     */
    private boolean onChangeLlTimer(ru.albenix.amru.databinding.LayoutDiscountTimerBinding LlTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsFree = false;
        boolean notItemIsFree = false;
        java.lang.String titleString = null;
        java.lang.CharSequence descriptionString = null;
        java.lang.CharSequence itemGetFormattedDescription = null;
        ru.albenix.amru.model.Service item = mItem;
        java.lang.CharSequence itemOldPriceText = null;
        java.lang.CharSequence descriptionString1 = null;
        int viewVISIBLEViewGONE = 0;
        boolean isGuarantedSale = false;
        int itemLargeIconPackageRes = 0;
        boolean itemHasDiscount = false;
        boolean hasOldPrice = false;
        java.lang.CharSequence itemPriceText = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item keeps the defaults: null texts and false booleans. isFree false
                // makes notItemIsFree true, so tvEndDate stays visible, and hasDiscount false
                // hides the timer.
                if (item != null) {
                    // read item.formattedHint
                    descriptionString = item.getFormattedHint();
                    // read item.hasOldPrice
                    hasOldPrice = item.hasOldPrice();
                    // read item.title
                    titleString = item.getTitle();
                    // read item.formattedDescription
                    itemGetFormattedDescription = item.getFormattedDescription();
                    // read item.isFree
                    itemIsFree = item.isFree();
                    // read item.oldPriceText
                    itemOldPriceText = item.getOldPriceText();
                    // read item.priceText
                    itemPriceText = item.getPriceText();
                    // read item.isGuarantedSale
                    isGuarantedSale = item.isGuarantedSale();
                    // read item.largeIconPackageRes
                    itemLargeIconPackageRes = item.getLargeIconPackageRes();
                    // read item.hasDiscount
                    itemHasDiscount = item.hasDiscount();
                    // read item.quantityDays
                    descriptionString1 = item.getQuantityDays();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemHasDiscount) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !item.isFree
                notItemIsFree = !itemIsFree;
                // read item.hasDiscount ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((itemHasDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bBuyService, itemPriceText);
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setImageViewResource(this.ivIcon, itemLargeIconPackageRes);
            // isGuarantedSale switches the additional-services block and its title together
            // through the helper.
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.llAdditoinalVases, isGuarantedSale);
            // Gives the item to the timer before setting its visibility; the timer's own views
            // update when executeBindingsOn runs below.
            this.llTimer.setItem(item);
            this.llTimer.getRoot().setVisibility(viewVISIBLEViewGONE);
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.tvAdditionalServicesTitle, isGuarantedSale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemGetFormattedDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, descriptionString1);
            // Free packages hide the end date; for example, isFree true passes false here.
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.tvEndDate, notItemIsFree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, descriptionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldPrice, itemOldPriceText);
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.tvOldPrice, hasOldPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleString);
        }
        // Runs outside the flag check, so timer changes that set only bit 0x1 still reach the
        // timer's views.
        executeBindingsOn(llTimer);
    }
}
