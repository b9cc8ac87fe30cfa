/*
 * Shows an about-and-support screen with a version label and four link rows. The privacy and terms
 * rows fetch a SupportLink from the injected provider and open its link and title in a
 * WebViewIntent. The help and support rows go through a SupportHelper built on first use from the
 * same provider. Every row therefore needs supportLinkProvider injected before the first click.
 */
package com.selmetec.youla.activities.user;

import android.os.Bundle;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.intent.WebViewIntent;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.support.SupportLink;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.views.TintToolbar;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public final class AdminProfileActivity extends YActivity implements HasAndroidInjector {

    @Inject
    SupportLinkProvider supportLinkProvider;

    TintToolbar toolbar;
    TextView versionTextView;

    /**
     * Stays null until help or support is tapped; getSupportHelper creates it once and reuses it
     * after that.
     */
    private SupportHelper supportHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_profile);
        toolbar = findViewById(R.id.toolbar);
        versionTextView = findViewById(R.id.developer_account_version);

        findViewById(R.id.admin_profile_open_privacy).setOnClickListener(view -> onOpenPrivacyClick());
        findViewById(R.id.admin_profile_open_terms_of_use).setOnClickListener(view -> onOpenTermsOfUseClick());
        findViewById(R.id.admin_profile_open_help).setOnClickListener(view -> onOpenHelpClick());
        findViewById(R.id.admin_profile_open_support).setOnClickListener(view -> onOpenSupportClick());

        setupBackButton(toolbar);

        toolbar.setNavigationContentDescription(R.string.go_back);
        // The label is the localized version word followed by a fixed build string, and it is set
        // once per creation.
        String versionTxt = getString(R.string.version) + " 4.15 (b61e2bf5ca)";

        versionTextView.setText(versionTxt);
    }

    void onOpenSupportClick() {
        getSupportHelper().openSupportPage();
    }

    void onOpenHelpClick() {
        getSupportHelper().openHelpPage();
    }

    /**
     * Terms of use and privacy differ only in which SupportLink the provider returns; the link and
     * title are copied into the WebViewIntent as they come.
     */
    void onOpenTermsOfUseClick() {
        SupportLink link = supportLinkProvider.getLicenseAgreement();
        WebViewIntent intent = new WebViewIntent();
        intent.withURL(link.getLink());
        intent.withTitle(link.getTitle());
        intent.execute(this);
    }

    void onOpenPrivacyClick() {
        SupportLink link = supportLinkProvider.getPrivacyPolicy();
        WebViewIntent intent = new WebViewIntent();
        intent.withURL(link.getLink());
        intent.withTitle(link.getTitle());
        intent.execute(this);
    }

    /**
     * Lazy creation without synchronization is enough here, because only click listeners call
     * this, and they run on the main thread.
     */
    private SupportHelper getSupportHelper() {
        if (supportHelper == null) {
            supportHelper = new SupportHelper(this, supportLinkProvider);
        }
        return supportHelper;
    }
}
