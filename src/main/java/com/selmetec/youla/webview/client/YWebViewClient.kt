/*
 * Intercepts WebView navigation and turns it into app actions. URLs containing "/action/" become
 * listener callbacks and are resolved into Action objects through ActionFacade. Plain http(s) URLs
 * are reloaded with the URL and headers from WebParamsProvider. Other schemes are parsed as
 * intents and emitted as OpenActivityAction when some activity can handle them. Subscribers get
 * both kinds of action through the merged actions Flowable. Page start and finish callbacks track
 * whether a payment page has loaded, which decides isCanGoBack.
 */
package com.selmetec.youla.webview.client

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selmetec.youla.base.action.api.factory.ActionFacade
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.OpenActivityAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.webview.action.WebViewActionListener
import com.selmetec.youla.webview.domain.WebParamsProvider
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber
import java.net.URISyntaxException

class YWebViewClient(
    private val webParamsProvider: WebParamsProvider,
    private val actionFacade: ActionFacade,
    private val executors: YExecutors,
    private val context: Context
) : WebViewClient() {
    var webViewActionListener: WebViewActionListener? = null

    // Back navigation is allowed once a payment page was loaded and the current page is not one
    var isCanGoBack: Boolean = false
        private set

    private var paymentPageLoaded: Boolean = false
    /**
     * Returned by shouldOverrideUrlLoading after every branch, so while it is true the WebView
     * never loads the original URL itself.
     */
    var isShouldOverrideUrlLoading: Boolean = true
    /**
     * These are publish processors, so URLs or actions pushed before anyone subscribes to actions
     * are lost.
     */
    private val urlProcessor: PublishProcessor<String> = PublishProcessor.create()
    private val actionProcessor: PublishProcessor<Action> = PublishProcessor.create()
    /**
     * Holds the in-flight screen or popup lookup and starts already disposed.
     */
    private var pendingDisposable: Disposable = Disposables.disposed()

    /**
     * Each read builds a new chain. flatMap resolves URLs concurrently, so actions can arrive out
     * of URL order, and serialize stops the two merged sources from emitting at the same time.
     */
    val actions: Flowable<Action>
        get() = urlProcessor.flatMap { url ->
            loadAction(url).toFlowable()
        }.mergeWith(actionProcessor).serialize()

    private fun clearPendingRequest() {
        pendingDisposable.dispose()
        pendingDisposable = Disposables.disposed()
    }

    /**
     * Parses and resolves on the work scheduler and delivers on main. Any failure, including a
     * parse error, becomes DefaultAction, so the Single never errors.
     */
    private fun loadAction(url: String): Single<Action> {
        return Single.fromCallable { Uri.parse(url) }
            .flatMap { actionFacade.getActionByUri(it) }
            .onErrorReturnItem(DefaultAction())
            .subscribeOn(executors.work())
            .observeOn(executors.main())
    }

    private fun handleActionUrl(url: String) {
        // Every action URL feeds the actions stream, even when no listener is set.
        urlProcessor.onNext(url)

        // The checks are independent, so one URL can fire several callbacks;
        // "/action/close/success" calls both actionClose and actionSuccess.
        webViewActionListener?.let {
            if (url.contains(URL_ACTION_CLOSE)) {
                it.actionClose()
            }
            if (url.contains(URL_ACTION_BACK)) {
                it.actionBack()
            }
            // A late action suppresses the screen or popup lookup even if the URL also contains
            // one of those words.
            if (url.contains(URL_ACTION_LATE)) {
                it.actionLate()
            } else if (url.contains(URL_SCREEN) || url.contains(URL_POPUP)) {
                // Resolves the action a second time, apart from the actions stream, hands it to
                // actionScreen, and resets the disposable when the lookup ends.
                pendingDisposable = loadAction(url)
                    .doAfterTerminate { clearPendingRequest() }
                    .subscribe { action -> notifyScreen(it, action) }
            }
            if (url.contains(URL_ACTION_SUCCESS)) {
                it.actionSuccess()
            }
        }
    }

    private fun notifyScreen(listener: WebViewActionListener, action: Action) {
        listener.actionScreen(action)
    }

    private fun isPaymentUrl(url: String): Boolean {
        return url.startsWith(URL_MM_FREEPAY_PAGE) || url.startsWith(URL_MM_CARDREG_PAGE)
    }

    private fun isHttpUrl(url: String) = url.toHttpUrlOrNull() != null

    private fun logInvalidUrl(url: String) = Timber.e(WebViewClientUrlException(url))

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The flag is sticky: once any payment page has finished loading, it stays true for the
        // life of this client.
        paymentPageLoaded = paymentPageLoaded || isPaymentUrl(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Example: after a freepay page finishes, starting an ordinary page sets this to true, and
        // starting another payment page sets it back to false.
        isCanGoBack = !isPaymentUrl(url) && paymentPageLoaded
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        val url = request.url.path!!
        // Only the request path is matched and forwarded here, not the full URL.
        if (url.contains(URL_ACTION)) {
            handleActionUrl(url)
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        if (context.isDebuggableBuild()) {
            handler.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Branch order matters: an http URL containing "/action/" goes to the action handler and
        // is not reloaded.
        when {
            url.contains(URL_ACTION) -> handleActionUrl(url)
            isHttpUrl(url) -> {
                // Loads the prepared URL and headers in place of the original request.
                val (loadUrl, headers) = webParamsProvider.prepareLoadUrl(url, null)
                view.loadUrl(loadUrl, headers)
                Timber.d("loadFromNetwork url: %s", loadUrl)
            }
            else -> {
                var intent: Intent? = null
                try {
                    intent = Intent.parseUri(url, 0)
                } catch (e: URISyntaxException) {
                    logInvalidUrl(url)
                    Timber.e(e)
                }
                intent?.let {
                    // Clearing component and selector forces the intent to resolve implicitly, and
                    // the browsable category limits it to activities that accept links.
                    it.addCategory(Intent.CATEGORY_BROWSABLE)
                    it.component = null
                    it.selector = null
                    if (context.packageManager.resolveActivity(it, 0) != null) {
                        actionProcessor.onNext(OpenActivityAction(it))
                    } else {
                        // When no activity resolves the intent, the page loads its
                        // browser_fallback_url extra if there is one; otherwise nothing happens.
                        it.getStringExtra("browser_fallback_url")?.let { url ->
                            view.loadUrl(url)
                        }
                    }
                }
            }
        }
        return isShouldOverrideUrlLoading
    }

    companion object {
        private const val URL_SCREEN = "screen"
        private const val URL_POPUP = "popup"
        private const val URL_ACTION = "/action/"
        private const val URL_ACTION_LATE = "/action/late"
        private const val URL_ACTION_CLOSE = "/action/close"
        private const val URL_ACTION_BACK = "/action/back"
        private const val URL_ACTION_SUCCESS = "/action/success"
        private const val URL_MM_FREEPAY_PAGE = "https://cpg.money.pelraro.ru/api/page/freepay/"
        private const val URL_MM_CARDREG_PAGE = "https://cpg.money.pelraro.ru/api/page/cardreg/"
    }
}
