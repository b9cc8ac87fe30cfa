/*
 * Concrete binding for view_social_sharing_buttons that sets one click listener on four image
 * views. The constructor takes the root and the images from the array that mapBindings fills,
 * clears their tags, and marks everything dirty. Bit 0x1 tracks the listener and bit 0x2 means
 * "rebind all". Both the setter and invalidateAll set a bit and request a rebind. executeBindings
 * then takes a snapshot of the bits, clears them, and sets the current listener on every image
 * when either bit was set.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;

public class ViewSocialSharingButtonsBindingImpl extends ViewSocialSharingButtonsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id table is passed, so mapBindings fills the five slots from the layout's binding tags
   * alone.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits start set, so the binding is pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root FrameLayout, kept in a field so its tag can be cleared.
   */
  @NonNull
  private final FrameLayout mboundView0;

  public ViewSocialSharingButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the four images at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewSocialSharingButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is ivVk 1, ivOk 2, ivCopy 3, ivMore 4, rearranged here to match the parent
    // constructor's parameter order.
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (ImageView) bindings[4]
      , (ImageView) bindings[2]
      , (ImageView) bindings[1]
      );
    this.ivCopy.setTag(null);
    this.ivMore.setTag(null);
    this.ivOk.setTag(null);
    this.ivVk.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the rebind-all bit, one above the listener's 0x1. The 0x3 mask in executeBindings
        // catches either bit.
        mDirtyFlags = 0x2L;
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
    // Ids other than BR.clickListener return false and leave the binding unchanged.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Setting the listener bit under the lock keeps it from being lost to a concurrent snapshot
      // in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding before the views change, then schedules the rebind that
    // applies the listener.
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the bits in one locked step, so a change made while the views update sets
      // a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // Example: right after construction the bits are 0x2, and 0x2 & 0x3 = 2, so every image
    // receives the listener, which may still be null at that point.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivCopy.setOnClickListener(clickListener);
      this.ivMore.setOnClickListener(clickListener);
      this.ivOk.setOnClickListener(clickListener);
      this.ivVk.setOnClickListener(clickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so field changes never trigger a rebind.
    return false;
  }
}
