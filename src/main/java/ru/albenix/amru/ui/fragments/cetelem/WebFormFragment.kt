/*
 * Runs a credit application form inside a WebView. It first loads a bundled local page, then asks
 * the server for a form link using the advert id, token and phone. The link goes into the page's
 * initFrame script function, and its UUID query parameter is kept as the form token. The page
 * reports its outcome as JSON through a JavaScript bridge. A completed form opens credit
 * processing with that token, a cancel goes back, and a non-success status shows an error toast. A
 * shared Result object carries the loading state to the layout through data binding.
 */
package ru.albenix.amru.ui.fragments.cetelem

import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.Toast
import java.io.Serializable
import org.json.JSONObject
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentWebFormBinding
import ru.albenix.amru.net.LinkResponse
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.Log
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.withDefaultSettings

class WebFormFragment : AmBindingNavigationFragment<FragmentWebFormBinding>() {

    companion object {

        /**
         * The first page loaded; the server link is injected into it later through initFrame
         * rather than loaded directly.
         */
        const val LOCAL_PAGE = "file:///android_asset/webtemplates/cetelem.html"

        internal val logger: Log = Registry
                .registry()
                .provideDebugLog("WebFormFragment")

        @JvmField
        var EXTRA_ARGS = "extra_args"

        /**
         * The values are packed into a Serializable Args under EXTRA_ARGS, which onViewCreated
         * reads back. youlaId may be null and is only forwarded to CreditProcessingFragment.
         */
        fun newInstance(advertId: String, youlaId: String?, token: String, phone: String): WebFormFragment =
                WebFormFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putSerializable(WebFormFragment.EXTRA_ARGS, WebFormFragment.Args(advertId,
                                        youlaId,
                                        token,
                                        phone))
                            }
                        }
    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_web_form
        return navigation(lf).excludeToolbar()
    }

    class Args(
            val advertId: String,
            val youlaId: String?,
            val token: String,
            val phone: String
    ) : Serializable

    /**
     * Shared by the binding, the page callbacks and the JavaScript bridge, so each of them sees
     * the same state and token.
     */
    class Result {

        companion object {
            const val STATE_PAGE_LOADED = 0
            @JvmField
            var STATE_PROGRESS = 2
        }

        /**
         * Starts in the progress state and switches to loaded only after the server link arrives.
         */
        var state: Int = STATE_PROGRESS

        var token: String = ""

        /**
         * If the URL has no UUID parameter, token keeps its previous value, which starts empty.
         * For example, a link whose query holds UUID=abc sets token to abc.
         */
        fun parseTokenFromUrl(url: String) {
            val sanitizer = UrlQuerySanitizer(url)
            if (sanitizer.hasParameter("UUID")) {
                token = sanitizer.getValue("UUID")
            }
            logger.log("token -> $token")
        }

        fun isPageLoaded(): Boolean = state == STATE_PAGE_LOADED

        fun isProgress(): Boolean = state == STATE_PROGRESS

    }

    lateinit var args: Args

    val result: Result by lazy { Result() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments!!.getSerializable(EXTRA_ARGS) as? Args)?.let {
            args = it
            // Runs only when the arguments hold Args; otherwise nothing is loaded and args stays
            // uninitialized.
            binding.wvContent
                    .withDefaultSettings()
                    .setJSEnabled(true)
                    .setCacheMode(WebSettings.LOAD_NO_CACHE)
                    .addJSInterface(JSInterface(result))
                    .onPageStarted { _, _, _ ->
                        result.state = Result.STATE_PROGRESS
                        update()
                        progressView?.show()
                    }
                    .onPageFinished { view, _ ->
                        view.webViewClient = null
                        // Clearing the client just above stops these callbacks for later
                        // navigations. The link is therefore requested once, after the local page
                        // finishes, and not again when the form itself navigates.
                        serverApi.getRequestFormLink(this@WebFormFragment.args.advertId,
                                this@WebFormFragment.args.token,
                                this@WebFormFragment.args.phone,
                                ExtendedRequestCallback.callback(Action<LinkResponse> {
                                    val link = it.component1()

                                    // State is updated before parsing, so the progress view hides
                                    // even if the link has no UUID.
                                    result.state = Result.STATE_PAGE_LOADED
                                    update()
                                    progressView?.hide()

                                    result.parseTokenFromUrl(link)
                                    // JSONObject.quote turns the link into a JavaScript string
                                    // literal, so quotes or backslashes in it cannot break the
                                    // injected call.
                                    binding.wvContent.loadUrl("javascript:initFrame(${JSONObject.quote(link)});")
                                }))
                    }
                    .apply()
                    .loadUrl(LOCAL_PAGE)
        }
    }

    /**
     * The WebView is destroyed while the binding is still reachable, before the base class tears
     * down the view.
     */
    override fun onDestroyView() {
        binding.wvContent.destroy()
        super.onDestroyView()
    }

    /**
     * executePendingBindings applies the new state at once instead of waiting for the next frame.
     */
    private fun update() {
        binding.result = result
        binding.executePendingBindings()
    }

    /**
     * Back steps through the WebView's own history first and leaves the fragment only when no
     * earlier page remains.
     */
    override fun onBackPressed(): Boolean {
        if (binding.wvContent.canGoBack()) {
            binding.wvContent.goBack()
            return true
        }
        return super.onBackPressed()
    }

    fun navigateToCreditProcessingFragment(token:String){
        addFragment(CreditProcessingFragment.newInstance(args.advertId, args.youlaId, token))
    }

    // Bridge called by the local page's script with the form's JSON outcome
    inner class JSInterface(val result: Result) {

        @JavascriptInterface
        fun onWebFormResult(message: String) {
            // Methods marked @JavascriptInterface are called on a WebView background thread, so
            // navigation and toasts are posted to the UI executor.
            uiExecutor.execute {
                val webFormResult = WebFormResult(message)
                if (webFormResult.isSuccessful()) {
                    // A successful status carrying serverError, or any unlisted result, matches no
                    // branch and does nothing.
                    when (webFormResult.result) {
                        WebFormResult.RESULT_FORM_COMPLETE -> {
                            navigateToCreditProcessingFragment(result.token)
                        }
                        WebFormResult.RESULT_FORM_CANCELED -> {
                            back()
                        }
                        WebFormResult.RESULT_CANCELED -> {
                            back()
                        }
                    }
                } else {
                    Toast.makeText(context, R.string.error_something_wrong, Toast.LENGTH_SHORT).show()
                }

            }
        }

    }

    class WebFormResult(jsonString: String? = null) {

        companion object {
            const val STATUS_ERROR = "error"
            const val STATUS_SUCCESSFUL = "success"
            const val RESULT_CANCELED = "userCanceled"
            const val RESULT_ERROR = "serverError"
            const val RESULT_FORM_COMPLETE = "formComplete"
            const val RESULT_FORM_CANCELED = "formCanceled"
        }

        var status: String = STATUS_ERROR
        var result: String = ""

        /**
         * A missing actionStatus counts as error, and then result holds the error field. For
         * example, {"actionStatus":"success","result":"formComplete"} gives isSuccessful true and
         * result formComplete.
         */
        init {
            logger.log(jsonString.toString())
            val jsonObject = JSONObject(jsonString)
            status = jsonObject.optString("actionStatus", STATUS_ERROR)
            if (status == STATUS_SUCCESSFUL) {
                result = jsonObject.optString("result", "")
            } else {
                result = jsonObject.optString("error", "")
            }
        }

        fun isSuccessful() = status == STATUS_SUCCESSFUL
    }

}
