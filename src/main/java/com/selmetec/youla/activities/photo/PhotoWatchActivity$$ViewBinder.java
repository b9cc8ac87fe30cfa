/*
 * Looks up the activity's toolbar and pager views in the given source and stores them in its
 * fields, then clears both fields on unbind; the fields are unset until bind runs.
 */
package com.selmetec.youla.activities.photo;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PhotoWatchActivity$$ViewBinder<T extends PhotoWatchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed into the failure message for when no view with this id is
    // found.
    view = finder.findRequiredView(source, 2131689607, "field 'tintToolbar'");
    target.tintToolbar = finder.castView(view, 2131689607, "field 'tintToolbar'");
    view = finder.findRequiredView(source, 2131689771, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131689771, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the target's references to the bound views.
    target.tintToolbar = null;
    target.viewPager = null;
  }
}
