/*
 * Fills ActivityUserAgreementBinding from an inflated view tree and keeps the included toolbar
 * binding in step with it. A five-slot array from mapBindings supplies the views: slot 0 root, 1
 * the linear container, 2 the included toolbar, 3 the web view, 4 the progress view. The only
 * state is a dirty-flag word guarded by this object's lock; invalidateAll and toolbar change
 * callbacks set bits, and executeBindings clears them and forwards the rebind to the toolbar
 * binding.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.am.design.AppProgressView;
import ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding;
import ru.albenix.amru.BR;
import ru.albenix.amru.R;

public class ActivityUserAgreementBindingImpl extends ActivityUserAgreementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in total; the include inside slot 1 places the toolbar layout's binding into slot
    // 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"layout_with_toolbar_white"},
        new int[] {2},
        new int[] {ru.am.navigation.R.layout.layout_with_toolbar_white});
    // Views with ids but no binding expressions are mapped by id to their slots, here the web view
    // to 3 and the progress view to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webContent, 3);
    sViewsWithIds.put(R.id.apv_progress, 4);
  }
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public ActivityUserAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityUserAgreementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is observed: the toolbar binding, which becomes local field id 0 and arrives
    // in onFieldChange as case 0.
    super(bindingComponent, root, 1
        , (AppProgressView) bindings[4]
        , (LayoutWithToolbarWhiteBinding) bindings[2]
        , (WebView) bindings[3]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // The binding tags on the root and container are cleared once the views are mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the general "all" bit; the toolbar is invalidated too so both layouts rebind
        // together.
        mDirtyFlags = 0x2L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists if either this binding's flags are set or the toolbar binding
        // reports pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout exposes no variables, so nothing is stored, yet any id still reports true.
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner so its observers follow this screen's
    // lifecycle.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((LayoutWithToolbarWhiteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(LayoutWithToolbarWhiteBinding ToolbarLayout, int fieldId) {
    // Only a whole-object change of the toolbar binding marks bit 0x1; changes to any specific
    // property are ignored and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the toolbar's bindings run, so a change arriving
        // during that run sets a fresh bit for the next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
