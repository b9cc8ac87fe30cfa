/*
 * Maps the comparison layout's six views that have ids, plus its CoordinatorLayout root, into the
 * base class fields. It keeps one dirty word for rebind requests. With no includes and no
 * variables, invalidation, pending checks and execution touch only that word, and executeBindings
 * updates no view.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.am.design.ActionMessageView;
import ru.albenix.amru.R;

public class FragmentComparisonBindingImpl extends FragmentComparisonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings receives null for includes.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These fill slots 1 to 6; slot 0 is the root CoordinatorLayout, which gives the 7 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.abl_app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tl_tabs, 3);
    sViewsWithIds.put(R.id.wcvp_base_info, 4);
    sViewsWithIds.put(R.id.ccv_comparison_content, 5);
    sViewsWithIds.put(R.id.v_no_items, 6);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public FragmentComparisonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentComparisonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order; for example, the
    // ComparisonContentView from slot 5 is passed second.
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (ru.albenix.amru.ui.widgets.ComparisonContentView) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (ActionMessageView) bindings[6]
        , (ru.albenix.amru.ui.widgets.pagers.WrapContentViewPager) bindings[4]
    );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero word means pending, and hasPendingBindings checks only that.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the word is the whole pass, since no view values are applied here.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
