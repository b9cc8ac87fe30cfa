/*
 * Connects the item_comparison layout's root and its ComparisonParameterView to four bindable
 * variables: item, columnWidth, textSize and isWhite. Each setter stores its value, sets one bit
 * of mDirtyFlags under the binding's lock, notifies property listeners and asks for a rebind.
 * executeBindings later takes and clears all bits in one step. Once an item exists, it pushes that
 * item with both unboxed sizes into the parameter view. The constructor maps the views before
 * calling invalidateAll, so the first pass can already reach the view fields.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemComparisonBindingImpl extends ItemComparisonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the parameter view is looked up by id; mapBindings puts it in slot 1 of the
        // bindings array, after the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.albenix.amru.R.id.cpv_item, 1);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemComparisonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemComparisonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ru.albenix.amru.ui.widgets.ComparisonParameterView) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x10, which the 0x1f mask in executeBindings covers,
                // so the next pass treats every variable as changed.
                mDirtyFlags = 0x10L;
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
        if (ru.albenix.amru.BR.item == variableId) {
            // An unknown id leaves everything unchanged and returns false; a value of the wrong
            // type for a known id fails its cast with ClassCastException.
            setItem((ru.albenix.amru.ui.adapter.comparison.ComparisonItem) variable);
        }
        else if (ru.albenix.amru.BR.columnWidth == variableId) {
            setColumnWidth((java.lang.Float) variable);
        }
        else if (ru.albenix.amru.BR.textSize == variableId) {
            setTextSize((java.lang.Float) variable);
        }
        else if (ru.albenix.amru.BR.isWhite == variableId) {
            setIsWhite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.albenix.amru.ui.adapter.comparison.ComparisonItem Item) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also finds the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.item);
        super.requestRebind();
    }
    public void setColumnWidth(@Nullable java.lang.Float ColumnWidth) {
        this.mColumnWidth = ColumnWidth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.columnWidth);
        super.requestRebind();
    }
    public void setTextSize(@Nullable java.lang.Float TextSize) {
        this.mTextSize = TextSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.textSize);
        super.requestRebind();
    }
    public void setIsWhite(@Nullable java.lang.Boolean IsWhite) {
        this.mIsWhite = IsWhite;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.isWhite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The parameter view needs the item and both sizes before it can lay out its value pager.
        if ((dirtyFlags & 0x1fL) != 0 && mItem != null) {
            // safeUnbox turns a null Float into 0f. Example: setItem right after construction
            // leaves the flags at 0x11, 0x11 & 0x1f is non-zero, and the view receives the item
            // with width and text size both 0f.
            this.cpvItem.setItem(mItem, androidx.databinding.ViewDataBinding.safeUnbox(mColumnWidth), androidx.databinding.ViewDataBinding.safeUnbox(mTextSize));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): columnWidth
        flag 2 (0x4L): textSize
        flag 3 (0x8L): isWhite
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
