/*
 * Implements the price legend row binding by recording in a bit mask which bound values changed
 * and pushing only those values to the views. Each setter stores its value, sets its bit under the
 * object lock, announces the change and requests a rebind. Later, executeBindings takes and clears
 * the mask in one locked step and applies each view update whose mask overlaps it. Bit 0x40, set
 * by invalidateAll and so by the constructor, matches every mask and forces a full refresh.
 */
package ru.albenix.amru.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;

public class ViewPriceLegendItemBindingImpl extends ViewPriceLegendItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The linear layout is found by id at slot 5, after the tagged slots 0 to 4, which gives
        // an array of 6.
        sViewsWithIds.put(R.id.ll_view_price_legend, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewPriceLegendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPriceLegendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the layout tags, not the order of the constructor's parameters:
        // arrow 4, circle 1, container 5, counter 3, text 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views have their tags cleared; the linear layout found by id is not
        // touched here.
        this.ivArrowRignt.setTag(null);
        this.ivCircle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCounter.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies above the six per-value bits 0x1 to 0x20, so it flags everything and
                // is never mistaken for a single value.
                mDirtyFlags = 0x40L;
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
        // Dispatches on BR id. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.counterVisible == variableId) {
            setCounterVisible((Boolean) variable);
        }
        else if (BR.arrowVisible == variableId) {
            setArrowVisible((Boolean) variable);
        }
        else if (BR.circleDrawableVar == variableId) {
            setCircleDrawableVar((Drawable) variable);
        }
        else if (BR.legendText == variableId) {
            setLegendText((CharSequence) variable);
        }
        else if (BR.counterText == variableId) {
            setCounterText((String) variable);
        }
        else if (BR.arrowRightDrawableVar == variableId) {
            setArrowRightDrawableVar((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterVisible(@Nullable Boolean CounterVisible) {
        this.mCounterVisible = CounterVisible;
        synchronized(this) {
            // Bit 0x1 marks counterVisible, and ORing keeps any bits other setters have set since
            // the last pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners first, then schedules a rebind instead of updating the
        // views at once.
        notifyPropertyChanged(BR.counterVisible);
        super.requestRebind();
    }
    @Override
    public void setArrowVisible(@Nullable Boolean ArrowVisible) {
        this.mArrowVisible = ArrowVisible;
        synchronized(this) {
            // 0x2 marks arrowVisible, and the remaining setters use 0x4, 0x8, 0x10 and 0x20 in the
            // same way.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.arrowVisible);
        super.requestRebind();
    }
    @Override
    public void setCircleDrawableVar(@Nullable Drawable CircleDrawableVar) {
        this.mCircleDrawableVar = CircleDrawableVar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.circleDrawableVar);
        super.requestRebind();
    }
    @Override
    public void setLegendText(@Nullable CharSequence LegendText) {
        this.mLegendText = LegendText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.legendText);
        super.requestRebind();
    }
    @Override
    public void setCounterText(@Nullable String CounterText) {
        this.mCounterText = CounterText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.counterText);
        super.requestRebind();
    }
    @Override
    public void setArrowRightDrawableVar(@Nullable Drawable ArrowRightDrawableVar) {
        this.mArrowRightDrawableVar = ArrowRightDrawableVar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.arrowRightDrawableVar);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under one lock means a setter that runs during this
            // pass flags its value again for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean counterVisible = mCounterVisible;
        java.lang.Boolean arrowVisible = mArrowVisible;
        android.graphics.drawable.Drawable circleDrawableVar = mCircleDrawableVar;
        java.lang.CharSequence legendText = mLegendText;
        java.lang.String counterText = mCounterText;
        android.graphics.drawable.Drawable arrowRightDrawableVar = mArrowRightDrawableVar;

        // safeUnbox turns a null Boolean into false, so a visibility flag that was never set is
        // applied as false.
        boolean androidxDatabindingViewDataBindingSafeUnboxArrowVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCounterVisible = false;

        if ((dirtyFlags & 0x41L) != 0) {
                    // read counterVisible
                    androidxDatabindingViewDataBindingSafeUnboxCounterVisible = androidx.databinding.ViewDataBinding.safeUnbox(counterVisible);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                    // read arrowVisible
                    androidxDatabindingViewDataBindingSafeUnboxArrowVisible = androidx.databinding.ViewDataBinding.safeUnbox(arrowVisible);
        }

        // For example, after only setArrowVisible(true) the mask is 0x2. Then 0x2 & 0x42 is
        // nonzero, so the arrow's visibility is applied, while 0x2 & 0x60 is zero, so its drawable
        // is left alone.
        if ((dirtyFlags & 0x42L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.ivArrowRignt, androidxDatabindingViewDataBindingSafeUnboxArrowVisible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The arrow drawable is reapplied on bit 0x20 or 0x40, and a null drawable clears the
            // image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivArrowRignt, arrowRightDrawableVar);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCircle, circleDrawableVar);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The counter's text and its visibility use separate bits, so changing one does not
            // reapply the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, counterText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.tvCounter, androidxDatabindingViewDataBindingSafeUnboxCounterVisible);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, legendText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because the constructor passes zero local field slots.
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
