/*
 * Connects a ChooseCityFragment to its layout by storing five views in the fragment's fields. It
 * also attaches debounced click handlers to the clear icon and the "no city" button, which call
 * clearSearch and hasNoCity. unbind clears the fields, detaches both handlers, and may run only
 * once per binding.
 */
package com.selmetec.youla.fragments.add_product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class ChooseCityFragment_ViewBinding implements Unbinder {
  private ChooseCityFragment target;

  /**
   * The clickable views are held so that unbind can remove their listeners.
   */
  private View clearAddressButton;
  private View hasNoCityButton;

  @UiThread
  public ChooseCityFragment_ViewBinding(final ChooseCityFragment target, View source) {
    this.target = target;

    target.citiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_choose_city_recycler, "field 'citiesRecyclerView'", RecyclerView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.fragment_choose_city_search_tv, "field 'searchTv'", TextView.class);
    View view;
    // One lookup serves both the clearAddressImageView field and the clearSearch handler; the text
    // names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.address_clear_iv, "field 'clearAddressImageView' and method 'clearSearch'");
    target.clearAddressImageView = view;
    clearAddressButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.simple_toolbar, "field 'toolbar'", Toolbar.class);
    // Fetched as a plain View, because the fragment only changes its visibility.
    target.buttonWrapper = Utils.findRequiredView(source, R.id.button_wrapper, "field 'buttonWrapper'");
    // The "no city" button has no field in the fragment; only this binding keeps it, to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.fragment_choose_city_no_btn, "method 'hasNoCity'");
    hasNoCityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hasNoCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.citiesRecyclerView = null;
    target.searchTv = null;
    target.clearAddressImageView = null;
    target.toolbar = null;
    target.buttonWrapper = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // handlers.
    clearAddressButton.setOnClickListener(null);
    clearAddressButton = null;
    hasNoCityButton.setOnClickListener(null);
    hasNoCityButton = null;
  }
}
