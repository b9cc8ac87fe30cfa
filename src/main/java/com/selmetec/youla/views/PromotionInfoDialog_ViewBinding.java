/*
 * Binds a PromotionInfoDialog to its layout. Two text views and a NetworkImageView are looked up
 * by id and type, and the close view gets a debounced click listener that calls close(). unbind()
 * nulls the fields, removes the listener and throws if called twice.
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

public class PromotionInfoDialog_ViewBinding implements Unbinder {
  private PromotionInfoDialog target;

  private View view2131297714;

  @UiThread
  public PromotionInfoDialog_ViewBinding(final PromotionInfoDialog target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    // findRequiredViewAsType also checks the view's class. It fails with the quoted description if
    // the id is missing or belongs to another type.
    target.promotionTypeImageView = Utils.findRequiredViewAsType(source, R.id.promotion_type_image, "field 'promotionTypeImageView'", NetworkImageView.class);
    // The close view is not stored on the dialog. Only this binding keeps it, so unbind() can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131297714 = view;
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
    PromotionInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.messageTextView = null;
    target.promotionTypeImageView = null;

    view2131297714.setOnClickListener(null);
    view2131297714 = null;
  }
}
