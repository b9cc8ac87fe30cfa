/*
 * Binds three required views of a DetermineLocationActivity into its fields and clears them again,
 * using ButterKnife's Finder to look up each view by resource id and cast it to the field's type.
 */
package com.selmetec.youla.activities.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class DetermineLocationActivity$$ViewBinder<T extends DetermineLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field description when the id is missing from
    // source, so a layout without the view fails at bind time.
    view = finder.findRequiredView(source, 2131689656, "field 'closeButton'");
    target.closeButton = finder.<ImageView>castView(view, 2131689656, "field 'closeButton'");
    view = finder.findRequiredView(source, 2131689692, "field 'permissionsLayout'");
    target.permissionsLayout = finder.<RelativeLayout>castView(view, 2131689692, "field 'permissionsLayout'");
    view = finder.findRequiredView(source, 2131689698, "field 'settingsLayout'");
    target.settingsLayout = finder.<RelativeLayout>castView(view, 2131689698, "field 'settingsLayout'");
  }

  /**
   * Nulls the same three fields that bind set, dropping the activity's view references.
   */
  @Override public void unbind(T target) {
    target.closeButton = null;
    target.permissionsLayout = null;
    target.settingsLayout = null;
  }
}
