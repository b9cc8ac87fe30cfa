/*
 * Binds one row of a choice list: a Generation item fills the name text and the photo view, and a
 * Boolean checked value drives the selected icon. Each setter stores its value, sets a dirty bit
 * and asks for a rebind; executeBindings later takes and clears the bits under the lock and
 * updates only the views tied to the bits it took. Bit 0x1 marks the item, 0x2 the checked value
 * and 0x4 a full refresh, which the constructor requests before any value is set.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;

public class ItemGenerationChoiceBindingImpl extends ItemGenerationChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGenerationChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from the layout; the private constructor casts index 0
        // to the root LinearLayout, 1 to ivPhoto, 2 to name and 3 to icSelectedView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGenerationChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (ru.am.design.RectangleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icSelectedView.setTag(null);
        this.ivPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of the dirty flags with 0x4, so the first pass
        // binds both the photo and name group and the selected icon even while item and checked
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // An unknown id leaves the binding untouched and returns false; a value of the wrong type
        // for a known id fails on the cast.
        if (BR.item == variableId) {
            setItem((ru.albenix.amru.model.Generation) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.albenix.amru.model.Generation Item) {
        // The item is stored but not observed, so later changes inside the Generation reach the
        // views only when setItem is called again or a full refresh runs.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter running during this pass
        // sets its bit for the next pass instead of having it cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int placeholderDrawableId = 0;
        android.widget.ImageView.ScaleType ivPhotoAndroidWidgetImageViewScaleTypeViewItem = null;
        ru.albenix.amru.model.Generation item = mItem;
        boolean itemPhotosEmpty = false;
        boolean checked = false;
        java.lang.Boolean viewModelChecked = mChecked;
        java.util.List<java.lang.String> itemPhotos = null;
        float ivPhotoAMDesignFactorViewItem = 0f;
        java.lang.String name = null;

        // 0x5 covers the item bit and the full-refresh bit. Example: setItem alone leaves 0x1, and
        // 0x1 & 0x5 = 0x1, so name, scale type, factor and image are rebound, while 0x1 & 0x6 = 0
        // skips the checked block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, name and itemPhotos stay null, so setText receives null and
                // loadImageUrl receives a null list.
                if (item != null) {
                    // read item.name
                    name = item.getName();
                    // read item.photos
                    itemPhotos = item.getPhotos();
                }


                // read item.photos.isEmpty(); a missing list counts as not empty
                itemPhotosEmpty = (itemPhotos) != (null) ? itemPhotos.isEmpty() : false;
                // read item.photos empty ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP
                ivPhotoAndroidWidgetImageViewScaleTypeViewItem = (itemPhotosEmpty) ? (android.widget.ImageView.ScaleType.CENTER_INSIDE) : (android.widget.ImageView.ScaleType.CENTER_CROP);
                // read item.photos empty ? 0.487f : 0.695f
                ivPhotoAMDesignFactorViewItem = (itemPhotosEmpty) ? (0.487f) : (0.695f);

                if((dirtyFlags & 0x5L) != 0) {
                    if(itemPhotosEmpty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // The placeholder id is assigned only in this branch and read only in the matching
                // 0x5 branch below.
                placeholderDrawableId = R.drawable.ic_car_placeholder;
        }
        // 0x6 covers the checked bit and the full-refresh bit; safeUnbox turns a null Boolean into
        // false, so setChecked(null) passes false to setVisibility just as setChecked(false) does.
        if ((dirtyFlags & 0x6L) != 0) {

                // read checked
                checked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChecked);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.icSelectedView, checked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivPhoto.setScaleType(ivPhotoAndroidWidgetImageViewScaleTypeViewItem);
            this.ivPhoto.setFactor(ivPhotoAMDesignFactorViewItem);
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.loadImageUrl(this.ivPhoto, itemPhotos, placeholderDrawableId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
