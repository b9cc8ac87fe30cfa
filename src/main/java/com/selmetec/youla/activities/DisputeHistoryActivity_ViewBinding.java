/*
 * Connects DisputeHistoryActivity's three view fields and its chat button to the given root view.
 * The constructor looks up each view by id and throws if one is missing or has the wrong type. A
 * click on request_chat_btn calls requestChat, and unbind undoes all of it.
 */
package com.selmetec.youla.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class DisputeHistoryActivity_ViewBinding implements Unbinder {
  private DisputeHistoryActivity target;

  /**
   * Holds the chat button so that unbind can remove its click listener later.
   */
  private View view2131297575;

  @UiThread
  public DisputeHistoryActivity_ViewBinding(final DisputeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'historyRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.request_chat_btn, "method 'requestChat'");
    view2131297575 = view;
    // The debouncing listener drops a rapid second tap, so one tap sends no more than one chat
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisputeHistoryActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.historyRv = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // button.
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
  }
}
