/*
 * Hosts a payment page in a WebView and turns what the page does into an activity result. The URL
 * comes from the launching intent's extras. After the layout is set, afterViews configures the web
 * view in two ways. It intercepts any navigation whose URL contains the registry's payment
 * endpoint and reads that URL's status query parameter, and on each finished page it injects a
 * script that forwards window message events to JsInterface. A success status or a "closeWindow"
 * message ends the activity with RESULT_CODE_PAYMENT_OK. Any other status clears the shared
 * success flag and shows a non-cancelable error dialog, after which later success calls do
 * nothing.
 */
package ru.albenix.amru.ui.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import ru.am.kutils.applyTrue
import ru.am.kutils.Objects
import ru.am.kutils.setElevationCompat
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ActivityPaymentWebBinding
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.utils.webview.WebViewClientListeners
import ru.albenix.amru.utils.withDefaultSettings

class PaymentWebActivity : BaseActivity() {

    var binding: ActivityPaymentWebBinding? = null

    private var url: String? by instanceState()
    /**
     * Starts true and is set false only by finishActivityWithError; once false,
     * finishActivityWithSuccess returns early, so an error can never be followed by a success
     * result.
     */
    internal var success = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getValue parameters from activity intent`s extras
        val intent = intent
        val extras = intent.extras
        // Null when there are no extras or no URL_EXTRA key; afterViews loads whatever value ends
        // up here.
        url = extras?.getString(URL_EXTRA)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_web)
        // Must run after setContentView, because afterViews returns without doing anything while
        // binding is null.
        afterViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)

        }

    }

    private fun afterViews() {
        val binding = binding ?: return
        setSupportActionBar(binding.toolbarLayout?.toolbar)
        binding.toolbarLayout?.toolbar?.setNavigationIcon(R.drawable.ic_toolbar_close)

        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(false)
        }
        binding.toolbarLayout?.appBarLayout?.setElevationCompat(
                resources.getDimension(R.dimen.shadow_height_small))

        binding.webContent.withDefaultSettings(callbackHolder)
                .enableOverviewAndWidePortMode()
                .addJSInterface(JsInterface())
                .enableZoom()
                .setShouldOverrideUrlLoading(object : WebViewClientListeners.ShouldOverrideUrlLoading {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // A case-sensitive substring match, so a URL containing the endpoint
                        // anywhere, even inside its query, is intercepted and not loaded by the
                        // WebView.
                        val shouldOverride = url.contains(Registry.registry().paymentEndpoint, ignoreCase = false)
                        shouldOverride.applyTrue {
                            val params = getQueryParams(url)
                            val status = params?.get("status")
                            // Only the first status value counts: "...?status=success&status=fail"
                            // succeeds, while a missing or empty status, or "status=SUCCESS",
                            // takes the error path.
                            if (status != null && status.isNotEmpty() && "success" == status[0]) {
                                uiExecutor.execute { this@PaymentWebActivity.finishActivityWithSuccess() }
                            } else {
                                finishActivityWithError(getString(R.string.error_something_wrong))
                            }
                            view.stopLoading()
                        }
                        return shouldOverride
                    }
                })
                .onPageFinished(object : WebViewClientListeners.OnPageFinishedListener {
                    override fun onPageFinished(view: WebView, url: String) {
                        binding.toolbarLayout?.toolbar?.setTitle(R.string.payment)
                        // The injected listener passes each message event with non-empty data to
                        // onWebFormResult through the Android object, stringifying non-string data
                        // as JSON so getAction can parse it; it is injected again on every
                        // finished page.
                        binding.webContent.loadUrl("javascript:(function() {window.addEventListener('message', function(event) {\n    if (event.data){\n        Android.onWebFormResult(typeof event.data === 'string' ? event.data : JSON.stringify(event.data));\n    }\n  }); })()")

                    }
                })
                .apply()
                .loadUrl(url)
    }

    /**
     * Back walks the WebView history first and closes the activity only when there is none,
     * consuming the key in both cases; closing this way sets no result.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding!!.webContent.canGoBack()) {
                binding!!.webContent.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    internal fun finishActivityWithSuccess() {
        if (!success) {
            return
        }
        Toast.makeText(this, R.string.toast_message_payment_success, Toast.LENGTH_LONG).show()
        // Returns the launching intent as result data, with the custom RESULT_CODE_PAYMENT_OK
        // rather than Activity.RESULT_OK.
        setResult(RESULT_CODE_PAYMENT_OK, intent)
        finish()
    }

    internal fun finishActivityWithError(errorMessage: String) {
        success = false
        // Removes every plus sign without turning it into a space, e.g. "Payment+failed" becomes
        // "Paymentfailed".
        val formattedMessage = errorMessage.replace("\\+".toRegex(), "")
        showPaymentErrorDialog(formattedMessage)
    }

    override fun finish() {
        // Empties the window's decor view before the normal finish; every exit path in this class,
        // including the dialog button, goes through this override.
        val decorView = window.decorView as ViewGroup
        decorView.removeAllViews()
        super.finish()
    }

    private fun showPaymentErrorDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.title_dialog_payment_error)
        builder.setMessage(message)
        // Because the dialog cannot be cancelled, its OK button is the way out, and that button
        // finishes without setting a result.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.action_ok) { _, _ -> finish() }
        builder.show()
    }


    /**
     * Uses only the text between the first and second "?", splits it on "&" and each pair on its
     * first "=", and URL-decodes key and value. Repeated keys collect their values in order, and a
     * missing value becomes "". For example, "p?status=success&x=1+2" gives status=[success] and
     * x=[1 2]. With no query the map is empty; null is returned only when UTF-8 decoding throws.
     */
    internal fun getQueryParams(url: String): Map<String, List<String>>? {
        try {
            val params = HashMap<String, MutableList<String>>()
            val urlParts = url.split("\\?".toRegex(), 0).dropLastWhile { it.isEmpty() }
            if (urlParts.size > 1) {
                val query = urlParts[1]
                for (param in query.split("&".toRegex(), 0).dropLastWhile { it.isEmpty() }) {
                    val pair = param.split("=".toRegex(), 2).dropLastWhile { it.isEmpty() }
                    val key = URLDecoder.decode(pair[0], "UTF-8")
                    var value = ""
                    if (pair.size > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8")
                    }

                    var values: MutableList<String>? = params[key]
                    if (values == null) {
                        values = ArrayList()
                        params[key] = values
                    }
                    values!!.add(value)
                }
            }

            return params
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return null
    }

    companion object {
        const val REQUEST_CODE_PAYMENT = 256
        /**
         * Callers must compare the result code against this value, since success is not reported
         * as Activity.RESULT_OK.
         */
        const val RESULT_CODE_PAYMENT_OK = 257

        const val URL_EXTRA = "url"
    }



    /**
     * Its methods are invoked by the page's script on a WebView background thread, which is why
     * the activity work is posted to uiExecutor.
     */
    internal inner class JsInterface {
        @JavascriptInterface
        fun onWebFormResult(message: String) {
            val action = getAction(message)
            uiExecutor.execute {
                if (Objects.equal(action, "closeWindow")) {
                    finishActivityWithSuccess()
                } else if (Objects.equal(action, "refreshWindow")) {
                    binding!!.webContent.reload()
                }
            }
        }


        /**
         * Returns the JSON "action" field, or the whole message when it is not a JSON object with
         * an action, so a plain "closeWindow" string also works.
         */
        private fun getAction(message: String): String {
            try {
                val jObj = JSONObject(message)
                return jObj.getString("action")
            } catch (e: JSONException) {
                return message
            }
        }
    }
}
