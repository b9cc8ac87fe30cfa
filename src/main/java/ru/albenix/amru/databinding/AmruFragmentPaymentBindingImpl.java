/*
 * Implements AmruFragmentPaymentBinding for a layout that has no binding expressions, so its only
 * job is to find the nine views and hand them to the parent constructor. The dirty flags exist
 * only to satisfy the rebind cycle: invalidateAll sets one bit and executeBindings clears it
 * without touching any view.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.am.design.AppProgressView;
import ru.albenix.amru.R;

public class AmruFragmentPaymentBindingImpl extends AmruFragmentPaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets its own slot from 1 to 8, and slot 0 is the root RelativeLayout, which gives
    // the nine slots passed to mapBindings.
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.paymentPrice, 4);
    sViewsWithIds.put(R.id.paymentContainer1, 5);
    sViewsWithIds.put(R.id.paymentContainer2, 6);
    sViewsWithIds.put(R.id.paymentContainer3, 7);
    sViewsWithIds.put(R.id.progress, 8);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public AmruFragmentPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AmruFragmentPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order; for example content comes
    // from slot 3 but is passed second.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (ScrollView) bindings[3]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[4]
        , (AppProgressView) bindings[8]
        , (Toolbar) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's binding tag after mapping; setRootTag then marks the root with this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, meaning "all"; it makes hasPendingBindings true until the next
        // pass.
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
    // No variables exist, so every id is reported as set without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole pass, since no expressions need applying.
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so every change callback returns false.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
