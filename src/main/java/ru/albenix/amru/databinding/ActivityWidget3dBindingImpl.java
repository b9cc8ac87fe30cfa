/*
 * Implements ActivityWidget3dBinding by mapping a five-view layout and turning the loading flag
 * into visibility for three views. setLoading or invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and hands loading or
 * its negation to BindingAdapterHelper.setVisibility.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.am.design.AppProgressView;
import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public class ActivityWidget3dBindingImpl extends ActivityWidget3dBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; only the web view is found by id (slot 4), while slots 1 to 3 are views
    // carrying binding expressions.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wv_content, 4);
  }
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final AppProgressView mboundView1;

  public ActivityWidget3dBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityWidget3dBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields, so onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (WebView) bindings[4]
        );
    // The tags used to locate bound views are cleared after mapping.
    this.ivClose.setTag(null);
    this.ivCloseFake.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppProgressView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the "all" bit, which forces every expression to be reapplied on the next pass.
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
    // Only BR.loading is accepted; the cast unboxes the argument, so a null value throws
    // NullPointerException, and any other id returns false.
    if (BR.loading == variableId) {
      setLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      // Bit 0x1 records that loading changed; observers of BR.loading are notified before the
      // rebind is requested.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loading);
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
        // The flags are read and reset in one locked step so that a concurrent setLoading is not
        // lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;

    // Mask 0x3 covers both the loading bit and the "all" bit, so either one triggers the update.
    if ((dirtyFlags & 0x3L) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxLoading = !loading;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: loading true gives true to ivClose and the progress view and false to
        // ivCloseFake; loading false reverses all three.
        BindingAdapterHelper.setVisibility(this.ivClose, loading);
        BindingAdapterHelper.setVisibility(this.ivCloseFake, androidxDatabindingViewDataBindingSafeUnboxLoading);
        BindingAdapterHelper.setVisibility(this.mboundView1, loading);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loading
      flag 1 (0x2L): null
    flag mapping end*/
}
