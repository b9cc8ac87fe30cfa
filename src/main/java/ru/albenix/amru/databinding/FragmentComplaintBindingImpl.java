/*
 * Binds the complaint layout's FrameLayout root and its one EditText that has an id, and routes
 * the complaint variable from setVariable to setComplaint. Storing a complaint changes only the
 * field and sets no dirty bit, so executeBindings writes nothing to the views from it.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Complaint;

public class FragmentComplaintBindingImpl extends FragmentComplaintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The EditText takes slot 1 and the root FrameLayout slot 0, hence the 2 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.et_complaint, 1);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentComplaintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1]
    );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Here invalidation writes 0x2, and any nonzero word still counts as pending.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // For example, setVariable(BR.complaint, c) stores c and returns true, while any other id
    // changes nothing and returns false; a value of another type makes the cast throw
    // ClassCastException.
    if (BR.complaint == variableId) {
      setComplaint((Complaint) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComplaint(@Nullable Complaint complaint) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mComplaint = complaint;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The pass only clears the word, and no view is written.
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
