/*
 * Binds the root view of SellerInfoFragmentActivity, which that activity uses as the anchor for
 * its error snackbar, and nulls it again on unbind.
 */
package com.selmetec.youla.activities.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class SellerInfoFragmentActivity_ViewBinding implements Unbinder {
  private SellerInfoFragmentActivity target;

  @UiThread
  public SellerInfoFragmentActivity_ViewBinding(SellerInfoFragmentActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerInfoFragmentActivity target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
