/*
 * Maps the price layout into the parent's fields without binding anything. The root LinearLayout
 * is at slot 0, and the two text views, found by id, are at slots 1 and 2. The dirty-flag methods
 * track a single bit that invalidateAll sets and executeBindings clears.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public class ViewAdvertDetailPriceBindingImpl extends ViewAdvertDetailPriceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.priceRubView, 1);
    // These ids set the slots used by the constructor: priceRubView is slot 1 and priceView is
    // slot 2.
    sViewsWithIds.put(R.id.priceView, 2);
  }

  private long mDirtyFlags = -1L;

  public ViewAdvertDetailPriceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are three slots: the root plus the two views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewAdvertDetailPriceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Only the root's mapping tag is cleared, because the two text views are found by id rather
    // than by tag.
    this.llPriceLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // No expressions to bind; only the dirty state is cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
