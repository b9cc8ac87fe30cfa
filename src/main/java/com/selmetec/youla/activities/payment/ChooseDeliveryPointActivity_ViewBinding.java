/*
 * Binds ChooseDeliveryPointActivity's view fields and the click handler of its choose button, and
 * undoes both on unbind. The constructor finds each required view in source and stores it on the
 * target, then hooks the button so that a click calls chooseDeliveryPoint. The button is also kept
 * in a field here, because the activity has no field for it. unbind nulls the target fields,
 * detaches the listener and drops the kept button, and it may run only once.
 */
package com.selmetec.youla.activities.payment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.tabs.TabLayout;

public class ChooseDeliveryPointActivity_ViewBinding implements Unbinder {
  private ChooseDeliveryPointActivity target;

  /**
   * Holds the choose button only so unbind can remove its click listener; it is the one bound view
   * with no matching activity field.
   */
  private View view7f09017c;

  @UiThread
  public ChooseDeliveryPointActivity_ViewBinding(final ChooseDeliveryPointActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.yToolbar, "field 'toolbar'", TintToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pick_address_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pick_address_view_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.searchWrapper = Utils.findRequiredView(source, R.id.search_wrapper, "field 'searchWrapper'");
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.searchOverlayView = Utils.findRequiredView(source, R.id.search_overlay_view, "field 'searchOverlayView'");
    target.chooseButtonWrapper = Utils.findRequiredView(source, R.id.choose_button_wrapper, "field 'chooseButtonWrapper'");
    target.tabLayoutShadowView = Utils.findRequiredView(source, R.id.tab_layout_shadow_view, "field 'tabLayoutShadowView'");
    // The description names the method, so if the choose_button id is missing, the error reports
    // the binding for chooseDeliveryPoint.
    view = Utils.findRequiredView(source, R.id.choose_button, "method 'chooseDeliveryPoint'");
    view7f09017c = view;
    // The debouncing listener ignores further clicks until it re-enables, so a quick double tap
    // calls chooseDeliveryPoint once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDeliveryPoint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDeliveryPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.searchWrapper = null;
    target.searchEditText = null;
    target.searchOverlayView = null;
    target.chooseButtonWrapper = null;
    target.tabLayoutShadowView = null;

    // Removing the listener means a click after unbind no longer reaches the activity.
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
  }
}
