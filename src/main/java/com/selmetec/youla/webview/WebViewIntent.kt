/*
 * Builds the Intent for a web page screen, collecting the URL, title, flags, order status, source
 * and analytics through chained setters before launch. getTargetIntent sends partner pages to the
 * partner screen and everything else to WebViewActivity. Every execute variant first checks that
 * the device has a WebView. If it has none, the variant shows an error toast and returns false
 * without launching anything.
 */
package com.selmetec.youla.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.ktx.isWebViewExist
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.webview.ui.WebViewActivity
import com.selmetec.youla.webview.ui.WebViewInitialData
import com.selmetec.youla.webview.ui.partner.PartnerWebViewInitData
import com.selmetec.youla.webview.ui.partner.createPartnerWebViewIntent

class WebViewIntent : YIntent() {

    private var url: String? = null
    /**
     * Loyalty and cashback pages may be opened without a URL; see getTargetIntent.
     */
    private var isLoyalty = false
    private var isCashback = false
    private var isPartner = false

    private var orderStatus: Int? = null
    private var title: String = ""
    private var source: Source = Source(Source.Screen.DEFAULT)
    private var analytics: String = ""

    fun withURL(url: String): WebViewIntent {
        this.url = url
        return this
    }

    fun withIsPartner(isPartner: Boolean): WebViewIntent {
        this.isPartner = isPartner
        return this
    }

    fun withTitle(title: String): WebViewIntent {
        this.title = title
        return this
    }

    fun asLoyalty(): WebViewIntent {
        isLoyalty = true
        return this
    }

    fun asCashback(): WebViewIntent {
        isCashback = true
        return this
    }

    fun withOrderStatus(order: Int): WebViewIntent {
        orderStatus = order
        return this
    }

    fun withSourceScreen(source: Source): WebViewIntent {
        this.source = source
        return this
    }

    fun withAnalytics(analytics: String): WebViewIntent {
        this.analytics = analytics
        return this
    }

    /**
     * Does nothing, so the only URL check happens in getTargetIntent.
     */
    override fun fillUpAndValidateParameters() = Unit

    override fun getTargetIntent(context: Context): Intent {
        // The partner check comes first and ignores the loyalty and cashback flags. A missing URL
        // becomes an empty string, and source and order status are not passed on.
        if (isPartner) {
            return createPartnerWebViewIntent(
                context,
                PartnerWebViewInitData(url.orEmpty(), title, analytics)
            )
        }

        // Without a URL, only a loyalty or cashback page is allowed, and it gets an empty string
        // instead.
        if (url == null && !isLoyalty && !isCashback) {
            throw IllegalStateException("url is empty")
        }
        return WebViewActivity.createWebViewActivityIntent(
            context, WebViewInitialData(
                url.orEmpty(),
                title,
                source,
                orderStatus,
                isLoyalty,
                isCashback
            )
        )
    }

    override fun execute(context: Context?): Boolean =
        runIfWebViewExists(context) { super.execute(context) }

    /**
     * A null fragment gives a null context, so the check fails quietly with no toast and no
     * launch.
     */
    override fun executeForResult(fragment: Fragment?, requestCode: Int): Boolean =
        runIfWebViewExists(fragment?.context) {
            super.executeForResult(fragment, requestCode)
        }

    override fun executeForResult(activity: Activity?, requestCode: Int): Boolean =
        runIfWebViewExists(activity) { super.executeForResult(activity, requestCode) }

    override fun executeViaYAction(context: Context?): Boolean =
        runIfWebViewExists(context) { super.executeViaYAction(context) }

    /**
     * The task runs only when the package manager reports a WebView. With a null context, false is
     * returned and no toast can be shown.
     */
    private fun runIfWebViewExists(context: Context?, task: () -> Boolean): Boolean {
        return if (context?.packageManager?.isWebViewExist() == true) {
            task()
        } else {
            context?.run {
                Toast.makeText(this, R.string.error_open_link, Toast.LENGTH_SHORT).show()
            }
            false
        }
    }
}
