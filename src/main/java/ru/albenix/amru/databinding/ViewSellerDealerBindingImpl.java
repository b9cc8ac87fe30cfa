/*
 * Concrete binding for view_seller_dealer. It finds the layout's views once and exposes them
 * through the parent's fields, and it holds no bound variables. A static table maps view ids to
 * slots in the array that mapBindings fills, with slot 0 left for the root container. The private
 * constructor then casts each slot to its field. The dirty-flag methods follow the library's
 * rebind cycle: invalidateAll sets one bit and schedules a rebind, and executeBindings only clears
 * that bit because there are no expressions to evaluate.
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

import ru.am.design.fieldviews.EditFieldView;
import ru.albenix.amru.R;

public class ViewSellerDealerBindingImpl extends ViewSellerDealerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id's value is its slot in the bindings array. Numbering starts at 1 because slot 0
    // holds the root, so ten ids plus the root need eleven slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_feature_end_divider, 1);
    sViewsWithIds.put(R.id.ll_cars_count, 2);
    sViewsWithIds.put(R.id.tv_cars_count, 3);
    sViewsWithIds.put(R.id.ll_address, 4);
    sViewsWithIds.put(R.id.tv_address, 5);
    sViewsWithIds.put(R.id.v_feedback_call_divider, 6);
    sViewsWithIds.put(R.id.tv_feedback_call_title, 7);
    sViewsWithIds.put(R.id.efv_feedback_call, 8);
    sViewsWithIds.put(R.id.v_feedback_call_button_divider, 9);
    sViewsWithIds.put(R.id.tv_feedback_call, 10);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it to
   * the single bit this class uses.
   */
  private long mDirtyFlags = -1L;

  public ViewSellerDealerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus the ten ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ViewSellerDealerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order. For example, slot
    // 8 (efv_feedback_call) comes first and slot 0 (the root) comes fourth.
    super(bindingComponent, root, 0
      , (EditFieldView) bindings[8]
      , (LinearLayout) bindings[4]
      , (LinearLayout) bindings[2]
      , (LinearLayout) bindings[0]
      , (TextView) bindings[5]
      , (TextView) bindings[3]
      , (TextView) bindings[10]
      , (TextView) bindings[7]
      , (View) bindings[1]
      , (View) bindings[9]
      , (View) bindings[6]
      );
    // Clears the root's tag once it has been mapped. setRootTag then stores this binding on the
    // root so a later bind call can find it.
    this.llSellerDealerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough with no variables. hasPendingBindings reports true until
        // executeBindings resets it.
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
    // No observable objects are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only work, and it makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
