// Stand-in for the maker's SuperApp SDK mini-app browser screen (com.vk.superapp.browser.ui.VkBrowserFragment), from its subclasses and callers:
// a plain WebView screen that opens the app or page its arguments name; the mini-app menus, ads, games and dialogs of the SDK are not offered.
package com.vk.superapp.browser.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.article.WebArticle
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.bridges.dto.WebStoryBoxData
import com.vk.superapp.browser.internal.bridges.VkJsInterfaceProvider
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterface
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.browser.WebViewVkBrowser
import com.vk.superapp.browser.internal.cache.AppCache
import com.vk.superapp.browser.internal.cache.AppStateHolderCached
import com.vk.superapp.browser.internal.delegates.VkUiBrowserView
import com.vk.superapp.browser.internal.delegates.data.VkUiData
import com.vk.superapp.browser.internal.delegates.presenters.VkUiAppDataProvider
import com.vk.superapp.browser.internal.delegates.presenters.VkUiDataProvider
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPageDataProvider
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter
import com.vk.superapp.browser.internal.ui.identity.VkIdentityController
import com.vk.superapp.browser.internal.ui.identity.VkIdentityControllerImpl
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData
import com.vk.superapp.browser.ui.callback.OnFullScreenVideoCallback
import com.vk.superapp.browser.ui.callback.VkBrowserBackPressCallback
import com.vk.superapp.browser.ui.callback.VkBrowserOnWebCallback
import com.vk.superapp.browser.ui.webview.VkStubWebViewPool
import com.vk.superapp.core.perf.BrowserPerfState
import com.vk.superapp.navigation.api.di.VkAnalyticsFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class VkBrowserFragment : Fragment(), VkUiBrowserView {

    open val analyticFactory: VkAnalyticsFactory by lazy { VkAnalyticsFactory.STUB }

    private val dataProvider: VkUiDataProvider by lazy { createDataProvider(requireArguments()) }

    val presenter: VkUiPresenter by lazy { providePresenter(dataProvider) }

    open val jsProvider: VkJsInterfaceProvider by lazy {
        object : VkJsInterfaceProvider {
            override fun get(): JavascriptInterface = JavascriptInterface(JS_INTERFACE_NAME, JsVkBrowserBridge(presenter))
        }
    }

    val identityController: VkIdentityController by lazy { VkIdentityControllerImpl(this) }

    val perfState = BrowserPerfState()

    val browser: VkBrowser by lazy {
        val appCache = AppCache(WebView(requireContext()), jsProvider.get())
        WebViewVkBrowser(AppStateHolderCached(VkStubWebViewPool(), appCache, dataProvider.data))
    }

    val browserView: VkBrowserView by lazy { VkBrowserView(this, browser) }

    /** True once the first page finished loading. */
    var dataWasLoaded: Boolean = false
        private set

    private val onWebCallback: VkBrowserOnWebCallback by lazy { provideOnWebCallback() }

    override val disposables: CompositeDisposable
        get() = browserView.disposables

    open fun providePresenter(dataProvider: VkUiDataProvider): VkUiPresenter =
        VkUiPresenter(this, dataProvider, analyticFactory)

    open fun provideOnWebCallback(): VkBrowserOnWebCallback =
        VkBrowserOnWebCallback(this, presenter, identityController, { perfState }, { browserView }, { browser })

    /** Sets the screen's result and closes it. */
    open fun finishWithResult(resultCode: Int, data: Intent?) {
        activity?.setResult(resultCode, data)
        activity?.finish()
    }

    /** True when the page went one step back itself. */
    open fun onBackPressed(): Boolean = browser.navigateBack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, VkBrowserBackPressCallback(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = browser.prepare(null, savedInstanceState, object : OnFullScreenVideoCallback {
            override fun onVideoOpened() = Unit
            override fun onVideoHidden() = Unit
        })
        browser.state.view?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                onWebCallback.onWebShouldOverrideUrlLoading(request.url.toString())

            override fun onPageFinished(view: WebView, url: String?) {
                dataWasLoaded = true
                onWebCallback.onWebLoadingPageFinished()
            }
        }
        (view?.parent as? ViewGroup)?.removeView(view)
        if (savedInstanceState == null) {
            browser.loadUrl(presenter.urlToLoad ?: presenter.link, httpHeaders = presenter.headers.orEmpty())
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        browser.resume()
        presenter.onResume()
    }

    override fun onPause() {
        browser.pause()
        presenter.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        browser.saveInstanceState(outState)
    }

    override fun onDestroyView() {
        browserView.onDestroyView()
        browser.destroy()
        super.onDestroyView()
    }

    override fun activity(): Activity? = activity

    override fun isMasksAppAndIsSupported(appId: Long): Boolean = false

    override fun sendRecommendation(appId: Long, recommend: Boolean, sendFromServer: Boolean) =
        browserView.sendRecommendation(appId, recommend, sendFromServer = sendFromServer)

    override fun showNotificationsPopup(isGame: Boolean) = Unit

    override fun showPersonalDiscountPopup(text: String) = Unit

    override fun tryHandleStoryBox(sheetData: WebStoryBoxData): Boolean = false

    override fun showActionMenu(disabledActions: List<String>) = Unit

    override fun addToCommunity() = Unit

    /** Private groups are not joined from this screen: the answer is no. */
    override fun showPrivateGroupConfirmDialog(group: WebGroupShortInfo, onResult: (Boolean) -> Unit) = onResult(false)

    override fun requestNotifications() = Unit

    override fun denyNotifications() = Unit

    override fun getFlashlightInfo() = Unit

    override fun enableFlashlight(enable: Boolean, checkPermission: Boolean, onNoPermission: () -> Unit) = Unit

    override fun openArticle(articles: List<WebArticle>): Completable? = null

    override fun articleEditorMiniappClosed(wasSaved: Boolean, link: String) = Unit

    override fun silentModeMiniappClosed(silentModeStatus: Boolean) = Unit

    override fun addToHomeScreen(source: ShortcutPendingData.ShortcutSource) = browserView.addToHomeScreen(source)

    private fun createDataProvider(args: Bundle): VkUiDataProvider {
        @Suppress("DEPRECATION")
        val app = args.getParcelable<WebApiApplication>(KEY_APP)
        val url = args.getString(KEY_URL)
        return if (app != null) {
            VkUiAppDataProvider(VkUiData.App(app, url))
        } else {
            VkUiPageDataProvider(VkUiData.Page(args.getLong(KEY_APPLICATION_ID), url))
        }
    }

    companion object {
        private const val JS_INTERFACE_NAME = "AndroidBridge"
        private const val KEY_APP = "key_app"
        private const val KEY_URL = "key_url"
        private const val KEY_APPLICATION_ID = "key_application_id"
        private const val KEY_REF = "key_ref"
        private const val KEY_ORIGINAL_URL = "key_original_url"
        private const val KEY_IS_NESTED = "key_is_nested"

        fun newInstance(
            app: WebApiApplication,
            queryParam: String?,
            navigationSourceScreen: String?,
            originalUrl: String? = null,
            isNested: Boolean = false,
        ): VkBrowserFragment = VkBrowserFragment().also {
            it.arguments = bundleOf(
                KEY_APP to app,
                KEY_URL to queryParam,
                KEY_APPLICATION_ID to app.id,
                KEY_REF to navigationSourceScreen,
                KEY_ORIGINAL_URL to originalUrl,
                KEY_IS_NESTED to isNested,
            )
        }
    }
}
