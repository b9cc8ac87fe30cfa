/*
 * Binds the toolbar and three push-notification switches from the layout into a
 * PushNotificationSettingsActivity. Each view is found by id and cast to its field's type, and
 * unbind then nulls all four fields.
 */
package com.selmetec.youla.activities.settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class PushNotificationSettingsActivity$$ViewBinder<T extends PushNotificationSettingsActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		// Each switch is required, so a layout lacking one of these ids fails at bind time rather
		// than leaving a null field.
		view = finder.findRequiredView(source, R.id.pushMsgSwitch, "field 'enableMsgSwitch'");
		target.enableMsgSwitch = finder.castView(view, R.id.pushMsgSwitch, "field 'enableMsgSwitch'");
		view = finder.findRequiredView(source, R.id.pushFavoriteSwitch, "field 'enableFavoriteSwitch'");
		target.enableFavoriteSwitch = finder.castView(view, R.id.pushFavoriteSwitch, "field 'enableFavoriteSwitch'");
		// The field enableAdSwitch is filled from the pushModerateSwitch id.
		view = finder.findRequiredView(source, R.id.pushModerateSwitch, "field 'enableAdSwitch'");
		target.enableAdSwitch = finder.castView(view, R.id.pushModerateSwitch, "field 'enableAdSwitch'");
	}

	@Override
	public void unbind(T target) {
		// Unbind clears the same four fields that bind set.
		target.toolbar = null;
		target.enableMsgSwitch = null;
		target.enableFavoriteSwitch = null;
		target.enableAdSwitch = null;
	}
}
