/*
 * Binds a SelectViewHolder's title and content text views from its row, and clears them in unbind.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectViewHolder_ViewBinding implements Unbinder {
  private SelectViewHolder target;

  @UiThread
  public SelectViewHolder_ViewBinding(SelectViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Content is a plain TextView here, looked up by clearnet.android's content id; if that view
    // is missing, construction fails.
    target.mContent = Utils.findRequiredViewAsType(source, clearnet.android.R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectViewHolder target = this.target;
    // Guards against unbinding twice. Afterwards the holder's fields are null, so holder code that
    // reads them gets null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
  }
}
