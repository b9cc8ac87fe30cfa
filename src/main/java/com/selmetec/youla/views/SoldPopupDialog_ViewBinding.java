/*
 * Binds a SoldPopupDialog to its layout. One container is stored as a field, and three more views
 * only get debounced click listeners that pass the clicked view to soldOnYoula, soldOnOtherPlace
 * and onOtherReason. The binding holds those three views itself so unbind() can detach them; a
 * second unbind() throws.
 */
package com.selmetec.youla.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class SoldPopupDialog_ViewBinding implements Unbinder {
  private SoldPopupDialog target;

  private View view2131298651;

  private View view2131298138;

  private View view2131297597;

  @UiThread
  public SoldPopupDialog_ViewBinding(final SoldPopupDialog target, View source) {
    this.target = target;

    View view;
    // Looked up as a ViewGroup, so binding fails if that id belongs to a view that is not a
    // container.
    target.otherReasonContainer = Utils.findRequiredViewAsType(source, R.id.other_reason_container, "field 'otherReasonContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.sold_on_youla_container, "method 'soldOnYoula'");
    view2131298651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on unchanged.
        target.soldOnYoula(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sold_on_other_place_container, "method 'soldOnOtherPlace'");
    view2131298138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soldOnOtherPlace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_reason, "method 'onOtherReason'");
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherReason(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldPopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherReasonContainer = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the dialog.
    view2131298651.setOnClickListener(null);
    view2131298651 = null;
    view2131298138.setOnClickListener(null);
    view2131298138 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
  }
}
