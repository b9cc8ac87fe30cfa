/*
 * Shows the administrator profile screen, with links to the privacy policy, terms of use, help and
 * support, plus a version label. onCreate inflates the layout, looks up views, applies window
 * insets and wires the click listeners. The handlers read the injected supportLinkProvider and
 * supportHelper fields, so they rely on injection having filled those fields before a tap. Privacy
 * and terms taps open a web view using the link and title from SupportLinkProvider; help and
 * support taps are passed on to SupportHelper.
 */
package com.selmetec.youla.features.admin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.support.api.SupportLink;
import com.selmetec.youla.support.api.SupportLinkProvider;
import com.selmetec.youla.webview.WebViewIntent;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * Активити для профиля администратора.
 */
public final class AdminProfileActivity extends BaseActivity implements HasAndroidInjector {

	/**
	 * Set by AdminProfileActivity_MembersInjector. Supplies the link and title for the privacy and
	 * license web views.
	 */
	@Inject
	SupportLinkProvider supportLinkProvider;
	@Inject
	SupportHelper supportHelper;

	/**
	 * Assigned in onCreate and null until then, so nothing may touch it before setContentView and
	 * the lookup below.
	 */
	Toolbar toolbar;
	TextView versionTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById below; otherwise the lookups return null
		// and the listener calls throw.
		setContentView(R.layout.activity_admin_profile);
		toolbar = findViewById(R.id.toolbar);
		versionTextView = findViewById(R.id.version_textView);
		
		findViewById(R.id.open_privacy_admin_tv).setOnClickListener(this::onPrivacyClick);
		findViewById(R.id.open_terms_of_use_admin_tv).setOnClickListener(this::onLicenseClick);
		findViewById(R.id.open_help_admin_btn).setOnClickListener(this::onHelpClick);
		findViewById(R.id.open_support_admin_btn).setOnClickListener(this::onSupportClick);

		// Top insets go to the app bar as padding so the toolbar clears the status bar and cutout.
		// Bottom insets go to the content container so it clears the navigation bar. Both use the
		// same mask of system bars combined with display cutout.
		View appBarLayout = findViewById(R.id.appBarLayout);
		WindowInsetsKt.applyInsets(
				appBarLayout,
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getTOP_ONLY()
		);

		View contentContainer = findViewById(R.id.content_container);
		WindowInsetsKt.applyInsets(
				contentContainer,
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getBOTTOM_ONLY()
		);
		
		// The toolbar's navigation icon closes the screen through finish(). It gets a content
		// description for accessibility.
		toolbar.setNavigationOnClickListener(this::onBackClick);
		toolbar.setNavigationContentDescription(R.string.go_back);
		
		// The label is the localized "version" string, then a space, then a version string fixed
		// in the code rather than read at runtime.
		String version = getString(R.string.version) + " 4.196.1 (b505e1e39c)";
		versionTextView.setText(version);
	}
	
	private void onHelpClick(View view) {
		openHelp();
	}
	
	private void onSupportClick(View view) {
		openSupport();
	}
	
	private void onBackClick(View view) {
		finish();
	}
	private void onPrivacyClick(View view) {
		openPrivacyPolicy();
	}
	
	private void onLicenseClick(View view) {
		openLicenseAgreement();
	}
	
	void openHelp() {
		supportHelper.openHelpPage();
	}
	
	/**
	 * Fetches the privacy SupportLink, then builds a WebViewIntent carrying its URL and title and
	 * starts it from this activity. openLicenseAgreement follows the same steps with the license
	 * link.
	 */
	void openPrivacyPolicy() {
		SupportLink supportLink = supportLinkProvider.getPrivacyPolicy();
		WebViewIntent intent = new WebViewIntent();
		intent.withURL(supportLink.getLink()).withTitle(supportLink.getTitle()).execute(this);
	}
	
	void openSupport() {
		supportHelper.openSupportPage();
	}
	
	void openLicenseAgreement() {
		SupportLink supportLink = supportLinkProvider.getLicenseAgreement();
		WebViewIntent intent = new WebViewIntent();
		intent.withURL(supportLink.getLink()).withTitle(supportLink.getTitle()).execute(this);
	}
}
