/*
 * Looks up a SectionViewHolder's views when constructed and clears them in unbind, after which the
 * binding cannot be unbound again.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds SectionViewHolder's title and divider, by the ids its own bind looks up.
 */
public class SectionViewHolder_ViewBinding implements Unbinder {
  private SectionViewHolder target;

  @UiThread
  public SectionViewHolder_ViewBinding(SectionViewHolder target, View source) {
    this.target = target;

    // The title id is resolved through butterknife's R class, and the divider id through the app's
    // own R class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, com.selmetec.youla.R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDivider = null;
  }
}
