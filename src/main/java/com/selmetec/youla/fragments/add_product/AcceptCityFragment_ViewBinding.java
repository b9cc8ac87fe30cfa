/*
 * Connects an AcceptCityFragment to its inflated layout and pairs with ButterKnife.bind in the
 * fragment's onCreateView. The constructor looks up three views by id and stores them in the
 * fragment's fields. It also attaches debounced click handlers to the OK and choose buttons, which
 * call acceptCity and chooseOtherCity. unbind reverses all of this once, clearing the fields and
 * the handlers.
 */
package com.selmetec.youla.fragments.add_product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class AcceptCityFragment_ViewBinding implements Unbinder {
  private AcceptCityFragment target;

  /**
   * The buttons are kept here only so that unbind can detach their listeners; the fragment has no
   * fields for them.
   */
  private View acceptCityButton;
  private View chooseOtherCityButton;

  @UiThread
  public AcceptCityFragment_ViewBinding(final AcceptCityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.yourCityTextView = Utils.findRequiredViewAsType(source, R.id.fragment_accept_city_city_tv, "field 'yourCityTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.simple_toolbar, "field 'toolbar'", Toolbar.class);
    target.cityDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.fragment_accept_city_city_help_tv, "field 'cityDescriptionTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_accept_city_ok_btn, "method 'acceptCity'");
    acceptCityButton = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not report the city twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_accept_city_choose_btn, "method 'chooseOtherCity'");
    chooseOtherCityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseOtherCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws IllegalStateException instead of running
    // again.
    AcceptCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yourCityTextView = null;
    target.toolbar = null;
    target.cityDescriptionTextView = null;

    // Removing the listeners drops the views' hold on the fragment through the anonymous handlers.
    acceptCityButton.setOnClickListener(null);
    acceptCityButton = null;
    chooseOtherCityButton.setOnClickListener(null);
    chooseOtherCityButton = null;
  }
}
