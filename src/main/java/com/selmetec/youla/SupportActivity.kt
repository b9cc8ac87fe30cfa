/*
 * Support screen that shows the app version and opens the support, help, terms of use and privacy
 * pages. The injected SupportLinkProvider feeds both the lazily built SupportHelper and the two
 * web-view links, each shown with its own title.
 */
package com.selmetec.youla

import android.os.Bundle
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.utils.SupportHelper
import com.selmetec.youla.utils.support.SupportLinkProvider
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_support.*

class SupportActivity : YActivity(), HasAndroidInjector {
    @Inject
    lateinit var supportLinkProvider: SupportLinkProvider

    // Lazy, so the helper is built on the first click, once the injected provider is set.
    private val supportHelper: SupportHelper by lazy { SupportHelper(this, supportLinkProvider) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)

        setupBackButton(toolbar)
        toolbar.setNavigationContentDescription(R.string.go_back)
        // Appends a fixed build label to the localized version prefix.
        val version = getString(R.string.version) + " 4.15 (b61e2bf5ca)"
        version_textView.text = version


        open_support_admin_btn.setOnClickListener {
            supportHelper.openSupportPageByBlocked()
        }

        open_help_admin_btn.setOnClickListener {
            supportHelper.openHelpPage()
        }

        open_terms_of_use_admin_tv.setOnClickListener {
            // Terms and privacy open in a WebViewIntent with the link's URL and title, started
            // from this activity.
            val link = supportLinkProvider.licenseAgreement
            WebViewIntent().apply {
                withURL(link.link)
                withTitle(link.title)
            }.execute(this)
        }

        open_privacy_admin_tv.setOnClickListener {
            val link = supportLinkProvider.privacyPolicy
            WebViewIntent().apply {
                withURL(link.link)
                withTitle(link.title)
            }.execute(this)
        }
    }
}
