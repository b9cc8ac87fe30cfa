/*
 * Binds six views of an ActivityPhoneEnable to its fields and later clears them. For each field,
 * bind asks the finder for the view with that id in the source, requiring it to exist, and then
 * casts it to the field's declared type. The quoted field name is used in the finder's messages.
 * unbind sets the same six fields back to null.
 */
package com.selmetec.youla.activities.phone;

import android.view.View;

import butterknife.ButterKnife;

public class ActivityPhoneEnable$$ViewBinder<T extends com.selmetec.youla.activities.phone.ActivityPhoneEnable> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689663, "field 'phoneAnimationView'");
    target.phoneAnimationView = finder.castView(view, 2131689663, "field 'phoneAnimationView'");
    view = finder.findRequiredView(source, 2131689667, "field 'switchCompat'");
    target.switchCompat = finder.castView(view, 2131689667, "field 'switchCompat'");
    view = finder.findRequiredView(source, 2131689664, "field 'statusOnTextView'");
    target.statusOnTextView = finder.castView(view, 2131689664, "field 'statusOnTextView'");
    view = finder.findRequiredView(source, 2131689665, "field 'statusOffTextView'");
    target.statusOffTextView = finder.castView(view, 2131689665, "field 'statusOffTextView'");
    view = finder.findRequiredView(source, 2131689615, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131689615, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689669, "field 'doNotRemindCheckBox'");
    target.doNotRemindCheckBox = finder.castView(view, 2131689669, "field 'doNotRemindCheckBox'");
  }

  /**
   * Must stay in step with bind, nulling every field that bind assigns.
   */
  @Override
  public void unbind(T target) {
    target.phoneAnimationView = null;
    target.switchCompat = null;
    target.statusOnTextView = null;
    target.statusOffTextView = null;
    target.toolbar = null;
    target.doNotRemindCheckBox = null;
  }
}
