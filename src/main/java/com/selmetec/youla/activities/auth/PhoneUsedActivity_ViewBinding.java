/*
 * Looks up twelve views of PhoneUsedActivity and stores them in its fields: the avatar, the text
 * labels, the link and other-number buttons, and the layouts that wrap them. unbind sets each of
 * them back to null. Each lookup throws at bind time if the id is missing or the view is not the
 * stated class, so the layout must contain all twelve.
 */
package com.selmetec.youla.activities.auth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.NetworkImageView;

public class PhoneUsedActivity_ViewBinding implements Unbinder {
  private PhoneUsedActivity target;

  @UiThread
  public PhoneUsedActivity_ViewBinding(PhoneUsedActivity target, View source) {
    this.target = target;

    // The type check requires a NetworkImageView or a subclass at this id. A plain ImageView in
    // the layout would fail here.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImageView, "field 'avatarImageView'", NetworkImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.locationDateTextView = Utils.findRequiredViewAsType(source, R.id.locationDateTextView, "field 'locationDateTextView'", TextView.class);
    target.phoneLinkDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.phoneLinkDescriptionTextView, "field 'phoneLinkDescriptionTextView'", TextView.class);
    target.phoneLinkSecondaryDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.phoneLinkSecondaryDescriptionTextView, "field 'phoneLinkSecondaryDescriptionTextView'", TextView.class);
    // Both the plain and the scroll variant of the link button are required. The same holds for
    // the buttons wrapper below, so the layout must contain both versions of each.
    target.linkPhoneNumberButton = Utils.findRequiredViewAsType(source, R.id.link_phone_number_button, "field 'linkPhoneNumberButton'", Button.class);
    target.linkPhoneNumberButtonScroll = Utils.findRequiredViewAsType(source, R.id.link_phone_number_button_scroll, "field 'linkPhoneNumberButtonScroll'", Button.class);
    target.setOtherNumberButton = Utils.findRequiredViewAsType(source, R.id.set_other_number_button, "field 'setOtherNumberButton'", Button.class);
    target.buttonsWrapper = Utils.findRequiredViewAsType(source, R.id.buttonsWrapper, "field 'buttonsWrapper'", ViewGroup.class);
    target.buttonsWrapperScroll = Utils.findRequiredViewAsType(source, R.id.buttonsWrapperScroll, "field 'buttonsWrapperScroll'", ViewGroup.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ViewGroup.class);
    // contentWrapper must be a ScrollView, while the other containers only need to be ViewGroups.
    target.contentWrapper = Utils.findRequiredViewAsType(source, R.id.contentWrapper, "field 'contentWrapper'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneUsedActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.nameTextView = null;
    target.locationDateTextView = null;
    target.phoneLinkDescriptionTextView = null;
    target.phoneLinkSecondaryDescriptionTextView = null;
    target.linkPhoneNumberButton = null;
    target.linkPhoneNumberButtonScroll = null;
    target.setOtherNumberButton = null;
    target.buttonsWrapper = null;
    target.buttonsWrapperScroll = null;
    target.contentLayout = null;
    target.contentWrapper = null;
  }
}
