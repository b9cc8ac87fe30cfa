/*
 * Binds a YearSelectViewHolder's title and content text views from its row, and releases them in
 * unbind.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class YearSelectViewHolder_ViewBinding implements Unbinder {
  private YearSelectViewHolder target;

  @UiThread
  public YearSelectViewHolder_ViewBinding(YearSelectViewHolder target, View source) {
    this.target = target;

    // Title is found by butterknife's title id and content by clearnet.android's content id; if
    // either view is missing, construction fails.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, clearnet.android.R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearSelectViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
  }
}
