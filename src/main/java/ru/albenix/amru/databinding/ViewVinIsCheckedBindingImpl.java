/*
 * Concrete binding for view_vin_is_checked that finds its views once and has nothing to bind. An
 * id table gives ll_vin_report_items slot 1 and tv_show_vin_details slot 2, with slot 0 left for
 * the root. The private constructor casts the slots into the parent's fields. The dirty-flag
 * methods keep the library's rebind cycle: invalidateAll sets one bit, and executeBindings only
 * clears it.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public class ViewVinIsCheckedBindingImpl extends ViewVinIsCheckedBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is a slot index in the bindings array. Slot 0 is reserved for the root
    // RelativeLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_vin_report_items, 1);
    sViewsWithIds.put(R.id.tv_show_vin_details, 2);
  }

  /**
   * All bits start set, so the binding counts as pending before invalidateAll narrows them.
   */
  private long mDirtyFlags = -1L;

  public ViewVinIsCheckedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewVinIsCheckedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts in the parent's parameter order: slot 1, then the root at slot 0, then slot 2.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[1]
      , (RelativeLayout) bindings[0]
      , (TextView) bindings[2]
      );
    // Clears the mapped root's tag. setRootTag then stores this binding on the root for later bind
    // calls.
    this.rlVinContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices with no variables. It keeps hasPendingBindings true until a rebind
        // runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and reports success without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, and it makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
