/*
 * Maps the native ad layout's views into the parent's fields without binding any expressions. The
 * FrameLayout root sits at slot 0, and the four child views are found by id into slots 1 to 4.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * bit.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public class LayoutNativeAdBindingImpl extends LayoutNativeAdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers decide the casts in the constructor: 1 is the clickable area, 2 the icon,
    // 3 the title and 4 the description.
    sViewsWithIds.put(R.id.v_clickable_area, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_description, 4);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * The field starts with all bits set, and invalidateAll in the constructor narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public LayoutNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutNativeAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order (icon, description, title, clickable
    // area), so the slots are passed as 2, 4, 3, 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (View) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the mapping tag from the root, and setRootTag then links the root view to this
    // binding.
    this.mboundView0.setTag(null);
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
    // No observable fields are watched, so a field change never causes a rebind.
    return false;
  }
}
