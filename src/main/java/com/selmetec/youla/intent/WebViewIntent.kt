/*
 * Builds a launch intent for WebViewActivity through chained setters that each return the same
 * builder, then copies the collected values into the inherited params bundle in
 * fillUpAndValidateParameters. The loyalty and cashback flags replace any URL and title set
 * earlier. Each execute variant first captures the caller's resources and checks that a WebView is
 * installed, showing a toast and returning false when it is not.
 */
package com.selmetec.youla.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.selmetec.youla.R
import com.selmetec.youla.activities.webview.WebViewActivity
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.ktx.isWebViewExist

class WebViewIntent : YIntent() {

    private var url: String? = null
    private var title: String = ""
    private var from: Int? = null
    private var sourceScreen: String? = null
    private var orderStatus: Int? = null
    private var isLoyalty = false
    private var isCashback: Boolean = false
    private var enumSourceScreen: SourceScreen? = null

    /**
     * Assigned only in executeOrShowError; while null, the loyalty and cashback titles fall back
     * to empty strings.
     */
    private var resources: Resources? = null

    fun withURL(url: String): WebViewIntent {
        this.url = url
        return this
    }

    fun withTitle(title: String): WebViewIntent {
        this.title = title
        return this
    }

    fun withKeyFrom(from: Int): WebViewIntent {
        this.from = from
        return this
    }

    fun withSourceScreen(sourceScreen: String): WebViewIntent {
        this.sourceScreen = sourceScreen
        return this
    }

    /**
     * Stored apart from the string overload, so both forms can be set and both are written to
     * params.
     */
    fun withSourceScreen(sourceScreen: SourceScreen): WebViewIntent {
        this.enumSourceScreen = sourceScreen
        return this
    }

    fun withOrderStatus(order: Int): WebViewIntent {
        orderStatus = order
        return this
    }

    fun asLoyalty(): WebViewIntent {
        this.isLoyalty = true
        return this
    }

    fun asCashback(): WebViewIntent {
        this.isCashback = true
        return this
    }

    override fun fillUpAndValidateParameters() {
        if (isLoyalty) {
            this.url = "https://api.marketplace.example/api/v1/" + YRequestManager.check("bonus/webview/list")
            this.title = resources?.getString(R.string.how_to_get_bonuses).orEmpty()
        }

        // Runs after the loyalty branch, so when both flags are set the cashback URL and title
        // win.
        if (isCashback) {
            this.url = "https://api.marketplace.example/" + YRequestManager.check("/webviews/bonus/cashback.html")
            this.title = resources?.getString(R.string.give_bonuses).orEmpty()
        }

        // Throws IllegalArgumentException when neither withURL nor a flag supplied a URL; optional
        // values below are put only when non-null, so absent keys stay absent.
        requireNotNull(url) { "url is empty" }
        with(params) {
            putString(ExtraKeys.URL, url)
            putString(ExtraKeys.TITLE, title)
            from?.let { putInt(ExtraKeys.KEY_FROM, it) }
            orderStatus?.let { putInt(ExtraKeys.ORDER_STATUS, it) }
            sourceScreen?.let { putString(ExtraKeys.SOURCE_SCREEN, it) }
            enumSourceScreen?.let {
                putParcelable(ExtraKeys.E_SOURCE_SCREEN, it)
            }
        }
    }

    override fun getTargetIntent(context: Context): Intent =
            Intent(context, WebViewActivity::class.java)

    override fun execute(context: Context?) = executeOrShowError(context) { super.execute(context) }

    override fun executeForResult(activity: Activity?, requestCode: Int): Boolean {
        return executeOrShowError(activity) { super.executeForResult(activity, requestCode) }
    }

    override fun executeForResult(fragment: Fragment?, requestCode: Int): Boolean {
        // A fragment with no context gives null here, which fails the WebView check without a
        // toast.
        return executeOrShowError(fragment?.context) { super.executeForResult(fragment, requestCode) }
    }

    private fun executeOrShowError(context: Context?, task: () -> Boolean): Boolean {
        resources = context?.resources
        // Comparing with true treats a null context or package manager the same as no WebView.
        if (context?.packageManager?.isWebViewExist() == true)
            return task.invoke()

        context?.let { Toast.makeText(it, R.string.error_open_link, Toast.LENGTH_SHORT).show() }
        return false
    }
}
