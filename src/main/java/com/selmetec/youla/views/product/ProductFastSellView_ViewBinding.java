/*
 * Connects a ProductFastSellView's four view fields to child views looked up by ID in a source
 * view, and later drops them again. Construct it once with the target and its root view, and call
 * unbind at most once, when the view is torn down.
 */
package com.selmetec.youla.views.product;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ShadowImageView;

public class ProductFastSellView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it becomes null after unbind, which also marks the
   * bindings as cleared.
   */
  private ProductFastSellView target;

  @UiThread
  public ProductFastSellView_ViewBinding(ProductFastSellView target, View source) {
    this.target = target;

    // Each lookup fails if source lacks the ID or the view has a different type, so a layout
    // missing any of these four views fails here.
    target.promotionTitleTextView = Utils.findRequiredViewAsType(source, R.id.promotion_title, "field 'promotionTitleTextView'", TextView.class);
    target.promotionStatusTextView = Utils.findRequiredViewAsType(source, R.id.promotion_status, "field 'promotionStatusTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.product_image_progress, "field 'progressBar'", ProgressBar.class);
    target.promotionFab = Utils.findRequiredViewAsType(source, R.id.promotion_fab, "field 'promotionFab'", ShadowImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFastSellView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionTitleTextView = null;
    target.promotionStatusTextView = null;
    target.progressBar = null;
    target.promotionFab = null;
  }
}
