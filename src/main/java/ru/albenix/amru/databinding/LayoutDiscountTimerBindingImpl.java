/*
 * Fills the discount timer layout from a Service, using three included timer blocks for hours,
 * minutes and seconds. setItem stores the item, sets dirty bit 0x1 and schedules a rebind.
 * invalidateAll sets bit 0x2 and also invalidates the three child bindings. executeBindings reads
 * the item's hour, minute and second values into the blocks, sets the fixed minute and second
 * labels only on a full invalidation, and then runs each child's pending bindings. The lifecycle
 * owner and pending-binding checks are passed on to the children as well.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Service;

public class LayoutDiscountTimerBindingImpl extends LayoutDiscountTimerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The three view_timer_block includes sit inside the view at slot 1 and take slots 2, 3 and 4.
    // That gives five slots, which matches the count passed to mapBindings.
    sIncludes.setIncludes(1,
        new String[] {"view_timer_block","view_timer_block","view_timer_block"},
        new int[] {2,3,4},
        new int[] {R.layout.view_timer_block,R.layout.view_timer_block,R.layout.view_timer_block});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final ViewTimerBlockBinding mboundView11;

  @NonNull
  private final ViewTimerBlockBinding mboundView12;

  @NonNull
  private final ViewTimerBlockBinding mboundView13;

  /**
   * Bit 0x1 means the item changed, and bit 0x2 means everything must be rebound. The field starts
   * at -1 (all bits set) until the constructor's invalidateAll sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutDiscountTimerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutDiscountTimerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (ViewTimerBlockBinding) bindings[2];
    // Registering each included binding as contained ties it to this binding, so that its rebinds
    // run through this one.
    setContainedBinding(this.mboundView11);
    this.mboundView12 = (ViewTimerBlockBinding) bindings[3];
    setContainedBinding(this.mboundView12);
    this.mboundView13 = (ViewTimerBlockBinding) bindings[4];
    setContainedBinding(this.mboundView13);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless, because the
        // 0x3 mask in executeBindings re-reads the item when only 0x2 is set.
        mDirtyFlags = 0x2L;
    }
    // The children keep their own dirty flags, so they must be invalidated separately for their
    // views to refresh.
    mboundView11.invalidateAll();
    mboundView12.invalidateAll();
    mboundView13.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The children are checked too, so a pending change inside a block still counts after this
    // binding's own flags are cleared.
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    if (mboundView12.hasPendingBindings()) {
      return true;
    }
    if (mboundView13.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.item is accepted. Any other id returns false and changes nothing, while a null item
    // is stored as given.
    if (BR.item == variableId) {
      setItem((Service) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Service Item) {
    this.mItem = Item;
    synchronized(this) {
      // The flag is ORed in, so a pending full invalidation (0x2) is kept alongside the item
      // change.
      mDirtyFlags |= 0x1L;
    }
    // Notifies any property-change callbacks registered on this binding that item changed.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView12.setLifecycleOwner(lifecycleOwner);
    mboundView13.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are swapped under the lock, so a setItem made during the binding pass sets its
      // bit again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDiscountMin = null;
    ru.albenix.amru.model.Service item = mItem;
    java.lang.String itemDiscountHour = null;
    java.lang.String itemDiscountSec = null;
    java.lang.CharSequence itemPluralHours = null;

    // The 0x3 mask catches both an item change and a full invalidation. For example, after
    // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the item is read again.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item, all four values stay null and the blocks receive nulls.
      if (item != null) {
        // read item.discountMin
        itemDiscountMin = item.getDiscountMin();
        // read item.discountHour
        itemDiscountHour = item.getDiscountHour();
        // read item.discountSec
        itemDiscountSec = item.getDiscountSec();
        // read item.pluralHours
        itemPluralHours = item.getPluralHours();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Only the hour block takes its label from the item, through pluralHours. The minute and
      // second labels come from string resources below.
      this.mboundView11.setFieldName(itemPluralHours);
      this.mboundView11.setFieldVal(itemDiscountHour);

      this.mboundView12.setFieldVal(itemDiscountMin);
      this.mboundView13.setFieldVal(itemDiscountSec);
    }
    // These labels do not depend on the item, so they are set only on a full invalidation. A plain
    // setItem gives 0x1 & 0x2 = 0 and skips them.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView12.setFieldName(getRoot().getResources().getString(R.string.minutes));
      this.mboundView13.setFieldName(getRoot().getResources().getString(R.string.seconds));
    }
    // Runs the children's pending bindings now, so the values set above appear in this same pass.
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView12);
    executeBindingsOn(mboundView13);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a field change never causes a rebind.
    return false;
  }
}
