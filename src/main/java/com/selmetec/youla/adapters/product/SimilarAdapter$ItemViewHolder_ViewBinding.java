/*
 * Fills a similar-item holder's image, cost text and favorite view from a source view, and clears
 * them on unbind. The favorite view is looked up without a type check because the holder only
 * needs a plain View.
 */
package com.selmetec.youla.adapters.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.selmetec.youla.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimilarAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SimilarAdapter$ItemViewHolder target;

  @UiThread
  public SimilarAdapter$ItemViewHolder_ViewBinding(SimilarAdapter$ItemViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.prev_cost, "field 'cost'", TextView.class);
    target.favorite = Utils.findRequiredView(source, R.id.favorite, "field 'favorite'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimilarAdapter$ItemViewHolder target = this.target;
    // The first unbind nulls the stored target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cost = null;
    target.favorite = null;
  }
}
