/*
 * Binds a MyUserProfileFragment's toolbar and its LRV product list from the inflated layout, and
 * releases both in unbind.
 */
package com.selmetec.youla.fragments.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.loadingRecyclerView.LRV;

public class MyUserProfileFragment_ViewBinding implements Unbinder {
  private MyUserProfileFragment target;

  @UiThread
  public MyUserProfileFragment_ViewBinding(MyUserProfileFragment target, View source) {
    this.target = target;

    // Each lookup throws here if the id is missing from the layout or the view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_profile_toolbar, "field 'toolbar'", TintToolbar.class);
    target.productsRv = Utils.findRequiredViewAsType(source, R.id.user_profile_rv, "field 'productsRv'", LRV.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.productsRv = null;
  }
}
