/*
 * Concrete binding that writes two texts into view_timer_block. The root and the two text views
 * come from the array that mapBindings fills and are held privately. Each setter stores its value,
 * sets its own dirty bit (name 0x1, value 0x2), notifies observers and requests a rebind.
 * invalidateAll sets 0x4 to mean both. executeBindings takes a snapshot of the bits, clears them,
 * and updates only the text views whose masks match.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.albenix.amru.BR;

public class ViewTimerBlockBindingImpl extends ViewTimerBlockBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits start set, so the binding counts as pending before invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Receives mFieldVal in executeBindings.
   */
  @NonNull
  private final TextView mboundView1;
  /**
   * Receives mFieldName in executeBindings.
   */
  @NonNull
  private final TextView mboundView2;

  public ViewTimerBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewTimerBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 sits above both variable bits, so it matches both masks in executeBindings and
        // refreshes both texts.
        mDirtyFlags = 0x4L;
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
    // Known ids route to their setters. Any other id returns false and changes nothing.
    if (BR.fieldName == variableId) {
      setFieldName((CharSequence) variable);
    }
    else if (BR.fieldVal == variableId) {
      setFieldVal((CharSequence) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFieldName(@Nullable CharSequence FieldName) {
    this.mFieldName = FieldName;
    synchronized(this) {
      // Sets the bit under the lock so a concurrent executeBindings snapshot cannot drop it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fieldName);
    super.requestRebind();
  }

  @Override
  public void setFieldVal(@Nullable CharSequence FieldVal) {
    this.mFieldVal = FieldVal;
    synchronized(this) {
      // 0x2 is the value's bit. It matches only the 0x6 mask below.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fieldVal);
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
      // Reads and clears the bits in one locked step, so changes made during the update wait for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CharSequence fieldName = mFieldName;
    CharSequence fieldVal = mFieldVal;
    // Example: after only setFieldVal the bits are 0x2. 0x2 & 0x6 = 2, so mboundView1 updates, and
    // 0x2 & 0x5 = 0, so mboundView2 is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
      // This adapter skips the update when the text is unchanged.
      TextViewBindingAdapter.setText(this.mboundView1, fieldVal);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, fieldName);
    }
  }
}
