/*
 * Binds the abuse screen's views into an AbuseActivity with ButterKnife: bind finds each view by
 * resource id, casts it to its field's type and assigns it, and unbind clears the same five
 * fields.
 */
package com.selmetec.youla.activities.abuse;

import android.view.View;

public class AbuseActivity$$ViewBinder<T extends AbuseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a missing id fails the binding rather than leaving the field null; the
    // string labels that failure.
    view = finder.findRequiredView(source, 2131689607, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131689607, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689610, "field 'abuseImageView'");
    target.abuseImageView = finder.castView(view, 2131689610, "field 'abuseImageView'");
    view = finder.findRequiredView(source, 2131689611, "field 'abuseNameTextView'");
    target.abuseNameTextView = finder.castView(view, 2131689611, "field 'abuseNameTextView'");
    view = finder.findRequiredView(source, 2131689612, "field 'abuseDescriptionTextView'");
    target.abuseDescriptionTextView = finder.castView(view, 2131689612, "field 'abuseDescriptionTextView'");
    view = finder.findRequiredView(source, 2131689613, "field 'messageEditText'");
    target.messageEditText = finder.castView(view, 2131689613, "field 'messageEditText'");
  }

  /**
   * Drops every view reference that bind assigned, mirroring its field list.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.abuseImageView = null;
    target.abuseNameTextView = null;
    target.abuseDescriptionTextView = null;
    target.messageEditText = null;
  }
}
