/*
 * Wires ChooseDeliveryPointFragment's fields to the views of its layout by resource id and sends
 * taps on the choose button to chooseDeliveryPoint through ButterKnife's debouncing listener.
 * unbind sets the same fields to null, removes the listener and finally drops the target, so a
 * second call throws.
 */
package com.selmetec.youla.fragments.payment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.R;

public class ChooseDeliveryPointFragment_ViewBinding<T extends ChooseDeliveryPointFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener from the choose button.
   */
  private View chooseDeliveryPointView;

  public ChooseDeliveryPointFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toolbar must be a TintToolbar; with any other class the lookup throws an exception
    // naming the quoted field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.searchWrapper = Utils.findRequiredView(source, R.id.search_wrapper, "field 'searchWrapper'");
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'searchEditText'", EditText.class);
    target.searchOverlayView = Utils.findRequiredView(source, R.id.search_overlay, "field 'searchOverlayView'");
    target.chooseButtonWrapper = Utils.findRequiredView(source, R.id.choose_button_wrapper, "field 'chooseButtonWrapper'");
    target.tabLayoutShadowView = Utils.findRequiredView(source, R.id.tab_layout_shadow, "field 'tabLayoutShadowView'");
    view = Utils.findRequiredView(source, R.id.choose_button, "method 'chooseDeliveryPoint'");
    chooseDeliveryPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseDeliveryPoint();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, because it is cleared only as the
    // last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.searchWrapper = null;
    target.searchEditText = null;
    target.searchOverlayView = null;
    target.chooseButtonWrapper = null;
    target.tabLayoutShadowView = null;

    // Detaching the listener drops its reference to target from the button.
    chooseDeliveryPointView.setOnClickListener(null);
    chooseDeliveryPointView = null;

    this.target = null;
  }
}
