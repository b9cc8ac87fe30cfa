/*
 * Binds thirteen view fields of a SettingsActivity to the views with matching resource IDs, and
 * clears them again. ButterKnife calls bind once the layout exists, so each field can be looked
 * up. It calls unbind when the views should be released. The two methods must name the same
 * fields, so adding a field means editing both.
 */
package com.selmetec.youla.activities.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SettingsActivity$$ViewBinder<T extends com.selmetec.youla.activities.settings.SettingsActivity>
		implements ViewBinder<T> {
	/**
	 * Source is whatever the finder searches, and target receives the views. Each field takes two
	 * steps: findRequiredView fails if the ID is absent, and castView converts the view to the
	 * field's declared type. In both calls the quoted field name identifies the field in any
	 * error.
	 */
	@Override public void bind(final Finder finder, final T target, Object source) {
		// One temporary is reused for every lookup, because each result is stored in its field
		// straight away.
		View view;
		// The same ID goes to both calls so a failed cast can report which view it came from.
		view = finder.findRequiredView(source, 2131689607, "field 'toolbar'");
		target.toolbar = finder.castView(view, 2131689607, "field 'toolbar'");
		view = finder.findRequiredView(source, 2131689642, "field 'versionTextView'");
		target.versionTextView = finder.castView(view, 2131689642, "field 'versionTextView'");
		view = finder.findRequiredView(source, 2131689827, "field 'userNameTextView'");
		target.userNameTextView = finder.castView(view, 2131689827, "field 'userNameTextView'");
		view = finder.findRequiredView(source, 2131689828, "field 'userIconImageView'");
		target.userIconImageView = finder.castView(view, 2131689828, "field 'userIconImageView'");
		view = finder.findRequiredView(source, 2131689743, "field 'phoneNumberTextView'");
		target.phoneNumberTextView = finder.castView(view, 2131689743, "field 'phoneNumberTextView'");
		view = finder.findRequiredView(source, 2131689830, "field 'phoneCommentaryTextView'");
		target.phoneCommentaryTextView = finder.castView(view, 2131689830, "field 'phoneCommentaryTextView'");
		view = finder.findRequiredView(source, 2131689831, "field 'phoneIconImageView'");
		target.phoneIconImageView = finder.castView(view, 2131689831, "field 'phoneIconImageView'");
		view = finder.findRequiredView(source, 2131689826, "field 'userLinearLayout'");
		target.userLinearLayout = finder.castView(view, 2131689826, "field 'userLinearLayout'");
		view = finder.findRequiredView(source, 2131689829, "field 'phoneLinearLayout'");
		target.phoneLinearLayout = finder.castView(view, 2131689829, "field 'phoneLinearLayout'");
		view = finder.findRequiredView(source, 2131689838, "field 'dividerImageView'");
		target.dividerImageView = finder.castView(view, 2131689838, "field 'dividerImageView'");
		view = finder.findRequiredView(source, 2131689833, "field 'relativeLayout'");
		target.relativeLayout = finder.castView(view, 2131689833, "field 'relativeLayout'");
		view = finder.findRequiredView(source, 2131689834, "field 'switchCompat'");
		target.switchCompat = finder.castView(view, 2131689834, "field 'switchCompat'");
		view = finder.findRequiredView(source, 2131689844, "field 'userIdTextView'");
		target.userIdTextView = finder.castView(view, 2131689844, "field 'userIdTextView'");
	}

	/**
	 * Nulls every field that bind assigned, so the activity no longer holds references to the
	 * released views.
	 */
	@Override public void unbind(T target) {
		target.toolbar = null;
		target.versionTextView = null;
		target.userNameTextView = null;
		target.userIconImageView = null;
		target.phoneNumberTextView = null;
		target.phoneCommentaryTextView = null;
		target.phoneIconImageView = null;
		target.userLinearLayout = null;
		target.phoneLinearLayout = null;
		target.dividerImageView = null;
		target.relativeLayout = null;
		target.switchCompat = null;
		target.userIdTextView = null;
	}
}
