/*
 * Wraps a layout whose root is the TrafficLightProgressView itself, with no id lookups, includes
 * or expressions. mapBindings is asked for one slot, and slot 0, the root, becomes tlpvProgress.
 * The dirty-flag methods track only a single bit, which executeBindings clears.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.ui.widgets.TrafficLightProgressView;

public class LayoutProgressViewBindingImpl extends LayoutProgressViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, the root is found only through its binding tag, so a single slot is enough.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public LayoutProgressViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutProgressViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TrafficLightProgressView) bindings[0]
        );
    // Clears the mapping tag from the view, and setRootTag then links the root to this binding.
    this.tlpvProgress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor relies on this to replace the initial -1 with the single bit 0x1 and
        // schedule one pass.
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
    // There are no variables, so every id is reported as set and nothing is stored.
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
