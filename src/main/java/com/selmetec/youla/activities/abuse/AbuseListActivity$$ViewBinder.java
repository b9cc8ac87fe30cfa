/*
 * Binds the toolbar, reasons list and refresh layout of an AbuseListActivity by resource id via
 * ButterKnife; unbind nulls those three fields again.
 */
package com.selmetec.youla.activities.abuse;

import android.view.View;

public class AbuseListActivity$$ViewBinder<T extends AbuseListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Uses the same toolbar id as AbuseActivity's binder.
    view = finder.findRequiredView(source, 2131689607, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131689607, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689615, "field 'abuseReasonsRv'");
    target.abuseReasonsRv = finder.castView(view, 2131689615, "field 'abuseReasonsRv'");
    // Each required lookup fails the binding if its id is missing from the source view.
    view = finder.findRequiredView(source, 2131689614, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131689614, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.abuseReasonsRv = null;
    target.refreshLayout = null;
  }
}
