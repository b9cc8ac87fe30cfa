/*
 * Binds a SwitchViewHolder's title text and on/off switch from its row, and clears both in unbind.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SwitchViewHolder_ViewBinding implements Unbinder {
  private SwitchViewHolder target;

  @UiThread
  public SwitchViewHolder_ViewBinding(SwitchViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The switch is looked up by the app's own enabled id and must be a SwitchCompat.
    target.mEnabled = Utils.findRequiredViewAsType(source, com.selmetec.youla.R.id.enabled, "field 'mEnabled'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchViewHolder target = this.target;
    // Unbinding twice throws, and the holder's fields are null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEnabled = null;
  }
}
