/*
 * Implements the price popup binding by copying the fields of one PopupData into an image view and
 * four text views. setData stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags and, if either bit is
 * set, reads all five getters and applies their results together.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;

public class ViewPriceStatPopupBindingImpl extends ViewPriceStatPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewPriceStatPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id table, so all six slots, with the root at slot 0, come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPriceStatPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers follow the layout tags: image 1, name 2, generation 3, price 4, extra
        // info 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivCar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarAdditionInfo.setTag(null);
        this.tvCarGeneration.setTag(null);
        this.tvCarName.setTag(null);
        this.tvCarPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the data bit 0x1, which lets the 0x3 mask in executeBindings
                // catch either bit.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is accepted. Other ids return false, and a value that is not a PopupData
        // throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatPopup.PopupData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatPopup.PopupData Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps any bit already pending, such as the 0x2 set by the constructor's
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a setData call during this pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatPopup.PopupData data = mData;
        // These locals start as null and stay null when data is null, so a null PopupData clears
        // every text and passes null to the image loader.
        java.lang.CharSequence dataGetCarPrice = null;
        java.lang.CharSequence dataGetCarAdditionInfo = null;
        java.lang.String dataGetCarName = null;
        java.lang.String dataGetCarImage = null;
        java.lang.String dataGetCarGeneration = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.getCarPrice()
                    dataGetCarPrice = data.getCarPrice();
                    // read data.getCarAdditionInfo()
                    dataGetCarAdditionInfo = data.getCarAdditionInfo();
                    // read data.getCarName()
                    dataGetCarName = data.getCarName();
                    // read data.getCarImage()
                    dataGetCarImage = data.getCarImage();
                    // read data.getCarGeneration()
                    dataGetCarGeneration = data.getCarGeneration();
                }
        }
        // Both 0x1 and 0x2 lead here, and all five views are updated together because they share
        // one source value.
        if ((dirtyFlags & 0x3L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.loadPopupImage(this.ivCar, dataGetCarImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarAdditionInfo, dataGetCarAdditionInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarGeneration, dataGetCarGeneration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, dataGetCarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPrice, dataGetCarPrice);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered: the constructor passes zero
        // local field slots to the base class.
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
