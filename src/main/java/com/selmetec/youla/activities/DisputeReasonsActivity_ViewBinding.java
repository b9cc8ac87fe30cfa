/*
 * Fills DisputeReasonsActivity's toolbar and recycler view fields from the given root view, and
 * clears them again on unbind. If either view is missing or has the wrong type, the constructor
 * throws, so the layout must contain both.
 */
package com.selmetec.youla.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class DisputeReasonsActivity_ViewBinding implements Unbinder {
  private DisputeReasonsActivity target;

  @UiThread
  public DisputeReasonsActivity_ViewBinding(DisputeReasonsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, 2131296857, "field 'toolbar'", TintToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisputeReasonsActivity target = this.target;
    // A second unbind throws; nulling the fields stops the activity from holding on to views that
    // are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
