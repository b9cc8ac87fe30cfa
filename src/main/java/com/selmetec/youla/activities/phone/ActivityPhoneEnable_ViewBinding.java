package com.selmetec.youla.activities.phone;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.phone_animation_view.PhoneAnimationView;
import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

/**
 * Binds the annotated fields of ActivityPhoneEnable. Every lookup is required, so a missing id or
 * a wrong view type in the layout fails when binding, not later.
 */
public final class ActivityPhoneEnable_ViewBinding implements Unbinder {
  private ActivityPhoneEnable target;

  public ActivityPhoneEnable_ViewBinding(ActivityPhoneEnable target, View source) {
    this.target = target;

    target.phoneAnimationView = Utils.findRequiredViewAsType(source, R.id.phoneAnimationView, "field 'phoneAnimationView'", PhoneAnimationView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.main_switch, "field 'switchCompat'", SwitchCompat.class);
    target.statusOnTextView = Utils.findRequiredViewAsType(source, R.id.status_on_textView, "field 'statusOnTextView'", TextView.class);
    target.statusOffTextView = Utils.findRequiredViewAsType(source, R.id.status_off_textView, "field 'statusOffTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
    target.doNotRemindCheckBox = Utils.findRequiredViewAsType(source, R.id.doNotRemindCheckBox, "field 'doNotRemindCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ActivityPhoneEnable target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity's views must not be used after this.
    target.phoneAnimationView = null;
    target.switchCompat = null;
    target.statusOnTextView = null;
    target.statusOffTextView = null;
    target.toolbar = null;
    target.doNotRemindCheckBox = null;
  }
}
