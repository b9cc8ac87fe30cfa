/*
 * Binds a StatisticsInfoDialog's title and description text views and sends clicks on the close
 * view, through a debounced listener, to close(). unbind() reverses this and throws on a second
 * call.
 */
package com.selmetec.youla.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class StatisticsInfoDialog_ViewBinding implements Unbinder {
  private StatisticsInfoDialog target;

  private View view2131297558;

  @UiThread
  public StatisticsInfoDialog_ViewBinding(final StatisticsInfoDialog target, View source) {
    this.target = target;

    View view;
    // The title and description fields come from the ids title and message, and both must be
    // TextViews.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'descriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'close'");
    // Kept only for unbind(), which clears this view's click listener.
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.descriptionTv = null;

    view2131297558.setOnClickListener(null);
    view2131297558 = null;
  }
}
