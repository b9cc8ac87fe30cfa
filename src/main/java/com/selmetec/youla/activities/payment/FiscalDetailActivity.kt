/*
 * Shows one fiscal receipt from a URL passed in the extras and lets the user share or open that
 * receipt as a PDF. onCreate hands the extras to init, which reads the source screen and URL, sets
 * up the toolbar, logs analytics once and loads the page. A menu click goes through
 * onMenuItemClick and openPdf, which turns the stored URL into a PDF link with getPdfUrl. The url
 * and source fields are set in init and read by later calls, and onSaveInstanceState writes both
 * back.
 */
package com.selmetec.youla.activities.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.R
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.analitycs.YTracker
import com.selmetec.youla.analitycs.helper.OperationsAnalytics
import com.selmetec.youla.filters.FilterCreator
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.network.WebParamsProvider
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.web.YWebViewClient
import dagger.android.HasAndroidInjector
import kotlinx.android.synthetic.main.activity_fiscal_detail.*
import javax.inject.Inject

/**
 * Activity фискального чека по ссылке, переданной в интенте.
 * Чек открывается в вебвью, в меню тулбара есть опция "поделиться pdf".
 * При её выборе показывается диалог выбора приложения, в котором кроме отправки ссылки
 * предлагается открыть pdf.
 */
class FiscalDetailActivity : YActivity(), HasAndroidInjector{
    @Inject
    lateinit var webParamsProvider: WebParamsProvider
    @Inject
    lateinit var filterCreator: FilterCreator

    /**
     * Set once in init. The empty string read there as a fallback is never loaded, because init
     * finishes the activity on a blank value.
     */
    private lateinit var url: String
    private lateinit var source: SourceScreen
    private val analyticsHelper = OperationsAnalytics(YTracker.getInstance())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fiscal_detail)

        // The second argument is true only on a fresh start, not after a restore, so the analytics
        // event is not sent again when the activity is recreated.
        val extras = getBundle(savedInstanceState)

        init(extras, savedInstanceState == null)
    }

    private fun init(extras: Bundle, firstInit: Boolean) {
        source = extras.getParcelable(YIntent.ExtraKeys.SOURCE_SCREEN) ?: SourceScreen.DEFAULT
        url = extras.getString(YIntent.ExtraKeys.FISCAL_URL, "")

        // Only an entry from the payments list gets a back arrow. Every other source, including
        // the default, gets a close icon.
        val isPayments = source.id == SourceScreen.PAYMENTS_LIST.id
        toolbar.setNavigationIcon(if (isPayments) R.drawable.icon_back else R.drawable.icon_close)
        toolbar.setTitle(R.string.check)
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.inflateMenu(R.menu.menu_share_new)
        toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }

        // Runs before the URL check, so the event is sent even when the activity then finishes
        // because the URL is blank.
        showAnalyticsIfNeeded(extras, firstInit)

        // Set before loadUrl so that the first request already goes through this client.
        web_view.webViewClient = YWebViewClient(webParamsProvider, filterCreator)
        if (!url.isBlank()) {
            web_view.loadUrl(url)
        } else {
            finish()
        }
    }

    private fun showAnalyticsIfNeeded(extras: Bundle, firstInit: Boolean) {
        if (firstInit) {
            // The safe cast gives null when the extra is missing or is not a ProfilePaymentsTab,
            // and the analytics call then gets a null tab.
            val tab = extras.getSerializable(YIntent.ExtraKeys.PROFILE_PAYMENTS_KEY) as? ProfilePaymentsTab
            analyticsHelper.showReceipt(url, tab)
        }
    }

    private fun onMenuItemClick(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.pdf_share ->
                openPdf(url)
        }
        // Returns false for every item, including pdf_share, so the click is reported as not
        // consumed.
        return false
    }

    private fun openPdf(url: String) {
        val newUrl = getPdfUrl(url)
        val pdfOpenIntent = Intent(Intent.ACTION_VIEW)
        pdfOpenIntent.setDataAndType(Uri.parse(newUrl), "application/pdf")

        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.data = Uri.parse(newUrl)

        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, newUrl)

        // The chooser is built around the plain-text share, and EXTRA_INITIAL_INTENTS adds the
        // PDF-typed view and the generic view as extra targets ahead of the share apps.
        val shareChooser = Intent.createChooser(sendIntent, null)
        val extraIntents = arrayOf(pdfOpenIntent, viewIntent)
        shareChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)

        // If no activity can handle the chooser, the click does nothing rather than throwing from
        // startActivity.
        if (shareChooser.resolveActivity(packageManager) != null) {
            startActivity(shareChooser)
        }
    }

    private fun getPdfUrl(url: String) : String {
        // Adds the query parameter format with the value pdf to the receipt URL. The result is
        // used for all three intents in openPdf.
        return TypeFormatter.addUrlParam(url, "format", "pdf")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both values are written under the same keys that init reads them from.
        outState.putParcelable(YIntent.ExtraKeys.SOURCE_SCREEN, source)
        outState.putString(YIntent.ExtraKeys.FISCAL_URL, url)
        super.onSaveInstanceState(outState)
    }
}
