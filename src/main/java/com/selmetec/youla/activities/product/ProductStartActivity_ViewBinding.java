/*
 * Binds the start screen's root, toolbar, title, price, button block and shimmer container to
 * views found under a given root. unbind nulls them and can run only once.
 */
package com.selmetec.youla.activities.product;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selmetec.youla.R;

/**
 * The generic parameter lets one binding serve ProductStartActivity or any subclass of it.
 */
public class ProductStartActivity_ViewBinding<T extends ProductStartActivity> implements Unbinder {
  protected T target;

  public ProductStartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'priceTextView'", TextView.class);
    // Bound as plain View with no type check, which matches the View-typed field.
    target.buttonsWrapper = Utils.findRequiredView(source, R.id.buttons_layout, "field 'buttonsWrapper'");
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.toolbar = null;
    target.titleTextView = null;
    target.priceTextView = null;
    target.buttonsWrapper = null;
    target.shimmerFrameLayout = null;
    this.target = null;
  }
}
