/*
 * Fills FilterCategoryActivity's toolbar and fragment container fields from the given root view,
 * and clears them again on unbind. If either view is missing or has the wrong type, the
 * constructor throws, so the layout must contain both.
 */
package com.selmetec.youla.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class FilterCategoryActivity_ViewBinding implements Unbinder {
  private FilterCategoryActivity target;

  @UiThread
  public FilterCategoryActivity_ViewBinding(FilterCategoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, 2131296596, "field 'toolbar'", TintToolbar.class);
    target.fragmentFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_frame, "field 'fragmentFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterCategoryActivity target = this.target;
    // A second unbind throws; nulling the fields stops the activity from holding on to views that
    // are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fragmentFrameLayout = null;
  }
}
