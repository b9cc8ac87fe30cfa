/*
 * Binds a MyReviewsListFragment's toolbar and LRV list by id when its layout is inflated, and sets
 * both back to null in unbind.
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

public class MyReviewsListFragment_ViewBinding implements Unbinder {
  private MyReviewsListFragment target;

  @UiThread
  public MyReviewsListFragment_ViewBinding(MyReviewsListFragment target, View source) {
    this.target = target;

    // The toolbar id is specific to this screen, while the list uses the common recyclerView id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_reviews_toolbar, "field 'toolbar'", TintToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRV.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReviewsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
