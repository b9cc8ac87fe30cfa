/*
 * Binds a PublishActivity's image view, cost text and description text from a source view, and
 * routes debounced clicks on the close view to the activity's close method. unbind reverses this
 * by clearing the bound fields and detaching the close listener.
 */
package com.selmetec.youla.adapters.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.selmetec.youla.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Kept so unbind can detach the listener from the same close view it was attached to.
   */
  private View view2131296668;

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.prev_cost, "field 'cost'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131296668 = view;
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
    PublishActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cost = null;
    target.mDescription = null;

    view2131296668.setOnClickListener(null);
    view2131296668 = null;
  }
}
