/*
 * Shows a fiscal receipt web page in a WebView and lets the user share a PDF link to it. onCreate
 * takes the source screen and receipt URL from the bundle that getBundle returns for the saved
 * state. It then sets up the toolbar, insets, web client and night theme, and either loads the URL
 * or closes the screen when the URL is blank. Receipt analytics fires only on a fresh start, not
 * on recreation. onSaveInstanceState writes source and url back under the same keys setupViews
 * reads, so a recreated screen gets them again.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.getBundle
import com.selmetec.youla.features.profile_payments.domain.OperationsAnalytics
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.webview.client.WebViewClientProvider
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class FiscalDetailActivity : BaseActivity(), HasAndroidInjector {

    private lateinit var source: SourceScreen
    private lateinit var url: String

    @Inject lateinit var nightThemeWebViewDelegate: NightThemeWebViewDelegate
    @Inject lateinit var webViewClientProvider: WebViewClientProvider
    @Inject lateinit var analyticsHelper: OperationsAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fiscal_detail)

        val bundle = getBundle(savedInstanceState)
        setupViews(bundle, isFirstInit = savedInstanceState == null)
    }

    private fun setupViews(bundle: Bundle, isFirstInit: Boolean) {
        // A missing source falls back to SourceScreen.DEFAULT, which gets the back arrow below;
        // only PAYMENTS_LIST gets the close icon.
        source = bundle.getParcelable("y_extra_key_source_screen") ?: SourceScreen.DEFAULT
        url = bundle.getString("y_extra_key_fiscal_url", "")
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val webView = findViewById<WebView>(R.id.web_view)

        toolbar.setNavigationIcon(
                if (source == SourceScreen.PAYMENTS_LIST) {
                    R.drawable.ic_close
                } else {
                    R.drawable.ic_arrow_back_24_onsurface
                }
        )
        toolbar.setTitle(R.string.check)
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        toolbar.inflateMenu(R.menu.menu_share_new)
        toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        findViewById<View>(R.id.app_bar).applyInsets(sides = InsetsSides.TOP_ONLY)
        webView.applyInsets(applyTo = InsetsApplyType.MARGIN, sides = InsetsSides.BOTTOM_ONLY)

        // trackReceiptShown reads url, so url must already be assigned above when this runs.
        trackReceiptShown(bundle, isFirstInit)

        webView.webViewClient = webViewClientProvider.provideClient()
        nightThemeWebViewDelegate.initialize(webView)
        // A blank URL, including the empty default when the key is missing, closes the screen
        // right away instead of loading a page.
        if (url.isNotBlank()) {
            webView.loadUrl(url)
        } else {
            finish()
        }
    }

    private fun trackReceiptShown(bundle: Bundle, isFirstInit: Boolean) {
        // isFirstInit is false after recreation, so rotating the screen does not report the
        // receipt a second time; a tab key that is missing or not a ProfilePaymentsTab is passed
        // on as null.
        if (isFirstInit) {
            val key = bundle.getSerializable("y_extra_key_profile_payments_key") as? ProfilePaymentsTab
            analyticsHelper.showReceipt(url, key)
        }
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.shareMenuItem) {
            shareUrl(url)
        }
        // Returning false reports the item as not consumed, even after the share chooser was
        // started.
        return false
    }

    private fun shareUrl(url: String) {
        // The link shared or opened is the receipt URL with a format=pdf parameter added through
        // TypeFormatter.addUrlParam, not the page shown in the WebView.
        val pdfLink: String = TypeFormatter.addUrlParam(url, "format", "pdf")

        // These are listed in the chooser ahead of the share targets through
        // EXTRA_INITIAL_INTENTS: the first asks for apps that open PDFs, the second for any app
        // that handles the link itself.
        val targetShareIntents = arrayOf<Intent>(
                Intent(Intent.ACTION_VIEW).apply { setDataAndType(Uri.parse(pdfLink), "application/pdf") },
                Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(pdfLink) }
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, pdfLink)

        val chooserIntent = Intent.createChooser(shareIntent, null)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents)

        // Skipping startActivity when nothing resolves the chooser avoids an
        // ActivityNotFoundException.
        if (chooserIntent.resolveActivity(packageManager) != null) {
            startActivity(chooserIntent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("y_extra_key_source_screen", source)
        outState.putString("y_extra_key_fiscal_url", url)
        super.onSaveInstanceState(outState)
    }
}
