/*
 * Looks up the swipe lock view, the products pager and the wizard view in the inflated layout and
 * assigns them to ProductPagerActivity's fields; unbind nulls them again. A missing id makes the
 * Butter Knife lookup throw.
 */
package com.selmetec.youla.activities.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ProductPagerWizardView;

public class ProductPagerActivity_ViewBinding implements Unbinder {
  private ProductPagerActivity target;

  @UiThread
  public ProductPagerActivity_ViewBinding(ProductPagerActivity target, View source) {
    this.target = target;

    target.swipeLockView = Utils.findRequiredView(source, R.id.swipe_lock_layout, "field 'swipeLockView'");
    target.productsVp = Utils.findRequiredViewAsType(source, R.id.products_vp, "field 'productsVp'", ViewPager.class);
    target.pagerWizardView = Utils.findRequiredViewAsType(source, R.id.swipe_wizard_layout, "field 'pagerWizardView'", ProductPagerWizardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPagerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing; the target is cleared before its
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLockView = null;
    target.productsVp = null;
    target.pagerWizardView = null;
  }
}
