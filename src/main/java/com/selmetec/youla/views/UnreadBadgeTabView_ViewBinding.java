/*
 * Binds the tab view's title TextView and unread marker by id, failing if either is missing or the
 * title is not a TextView. unbind() nulls both and throws if called again.
 */
package com.selmetec.youla.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class UnreadBadgeTabView_ViewBinding implements Unbinder {
  private UnreadBadgeTabView target;

  @UiThread
  public UnreadBadgeTabView_ViewBinding(UnreadBadgeTabView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'titleTextView'", TextView.class);
    // The marker is taken as a plain View, so a view of any type with this id is accepted.
    target.unreadView = Utils.findRequiredView(source, R.id.unread, "field 'unreadView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UnreadBadgeTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.unreadView = null;
  }
}
