/*
 * Runs the consent card shown before a mini app's page loads. The card's title names the app, and
 * its confirm button posts the app's policy confirmation; on success the helper marks itself
 * confirmed, grants permissions through the presenter's handler and loads the browser page. Terms
 * links and the "more" view both go through obtainPermissions, which fetches the app's permissions
 * once and then serves the cached value; the "more" path builds a full-screen consent sheet from
 * them. Every subscription is collected in one CompositeDisposable, and the close listener is
 * registered at construction, so onDestroyView must be called to undo both and release the terms
 * controller.
 */
package com.vk.superapp.browser.internal.vkconnect

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.auth.terms.TermsControllerNew
import com.vk.auth.terms.TermsPresenter
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.consent.VkConsentScreenContract
import com.vk.auth.ui.consent.VkConsentView
import com.vk.core.extensions.addTo
import com.vk.core.extensions.isVisible
import com.vk.core.extensions.layoutInflater
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.extensions.setVisible
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.internal.ConsentSnapStrategy
import com.vk.core.ui.utils.CardsDrawable
import com.vk.core.util.Screen
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.api.dto.auth.VkAuthAppScope
import com.vk.superapp.bridges.browser.VkWebAppOpenCallback
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.bridges.superappLinksBridge
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.ext.styledSak
import com.vk.superapp.ui.toolbar.VkAuthToolbar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The view must contain the card's title, button and terms ids looked up in init, and the
 * presenter must already hold an app, because requireApp is called during construction.
 */
class VkAppsConnectHelper(
    private val view: View,
    vkUiPresenter: VkUiBrowserPresenter,
    private val browserView: VkBrowserView
) {

    private val presenter = vkUiPresenter
    private val confirmButton: VkLoadingButton
    private val context = view.context
    private val disposables = CompositeDisposable()
    private val termsController: TermsControllerNew

    /**
     * Read from the presenter on every access rather than stored, so each event call uses whatever
     * analytics the presenter has then; a null value skips the event.
     */
    private val analytics: VkAppsAnalytics?
        get() = presenter.analytics

    /**
     * Each override first lets the base class open the link, then logs the matching analytics
     * event; showConsent attaches this delegate to the consent view after giving it the service
     * link providers.
     */
    private val legalInfoOpenerDelegate = object : LegalInfoOpenerDelegate(context) {
        override fun onServicePrivacy(uri: Uri) {
            super.onServicePrivacy(uri)
            analytics?.onVkConnectServicePrivacyShow()
        }

        override fun onServiceTerms(uri: Uri) {
            super.onServiceTerms(uri)
            analytics?.onVkConnectServiceTermsShow()
        }

        override fun onVkConnectPrivacy(uri: Uri) {
            super.onVkConnectPrivacy(uri)
            analytics?.onVkConnectPrivacyShow()
        }

        override fun onVkConnectTerms(uri: Uri) {
            super.onVkConnectTerms(uri)
            analytics?.onVkConnectTermsShow()
        }
    }

    /**
     * Set only in onConfirmed after the server accepted the confirmation, and never reset; the
     * close callback reads it so that closing after acceptance is not reported as a refusal.
     */
    var isConfirmed = false
        private set

    // Cached after the first successful load from the permissions handler
    @Volatile
    private var permissions: AppPermissions? = null

    private val appOpenCloseCallback = object : VkWebAppOpenCallback {
        override fun onWebAppOpen(appId: Long) = Unit

        override fun onWebAppClose(appId: Long) {
            // A close is reported only while the card is visible and not yet confirmed, so closing
            // before show() or after acceptance logs nothing.
            if (view.isVisible && !isConfirmed) {
                analytics?.onVkConnectClose()
            }
        }
    }

    init {
        val termsPresenter = object : TermsPresenter {
            override var termsAreConfirmed: Boolean = true

            // Permissions are resolved first, from the cache or the handler, and only then is the
            // link opened; any failure ends in the generic error toast instead.
            override fun onPrivacyLinkCLick() {
                obtainPermissions().subscribe(
                    { openPrivacyLink() },
                    this@VkAppsConnectHelper::showError
                ).addTo(disposables)
            }

            override fun onTermsLinkClick() {
                obtainPermissions().subscribe(
                    { openTermsLink() },
                    this@VkAppsConnectHelper::showError
                ).addTo(disposables)
            }
        }
        confirmButton = view.findViewById(com.vk.auth.common.R.id.vk_apps_vkc_continue)
        val titleView = view.findViewById<TextView>(com.vk.auth.common.R.id.vk_apps_vkc_title)
        val moreView = view.findViewById<View>(com.vk.auth.common.R.id.vk_terms_more)
        val termsView = view.findViewById<TextView>(com.vk.auth.common.R.id.vk_terms)
        // Builds the title from the app's title at construction time, so a later change to the
        // app's title is not reflected.
        titleView.text = context.getString(
            R.string.vk_apps_vk_connect_title,
            presenter.requireApp().title
        )
        view.background = CardsDrawable.getCard16TopDrawable(context)
        // The locking click listener wraps the confirmation request started by confirmApp.
        confirmButton.setOnClickListenerWithLock {
            confirmApp()
        }
        moreView.setOnClickListenerWithLock {
            loadConsentAndShow()
        }
        // Receives the confirm button's current label, or an empty string when the button has no
        // text.
        termsController = TermsControllerNew(
            termsPresenter,
            termsView,
            confirmButton.text?.toString().orEmpty(),
            false,
            context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_text_subhead)
        )
        // Inserted at index 0, ahead of any listeners already in the list; onDestroyView removes
        // it again.
        presenter.openAppListeners.add(0, appOpenCloseCallback)
    }

    private fun openLink(link: String) {
        // A link that fails to parse becomes null and nothing is opened, with no error shown.
        val uri = runCatching {
            Uri.parse(link)
        }.getOrNull()
        uri?.let {
            superappLinksBridge.openTermsUri(context, it)
        }
    }

    private fun openPrivacyLink() {
        openLink(context.getString(R.string.vk_privacy_policy_link))
        analytics?.onVkConnectPrivacyShow()
    }

    private fun openTermsLink() {
        openLink(context.getString(R.string.vk_user_agreement_link))
        analytics?.onVkConnectTermsShow()
    }

    private fun confirmApp() {
        val appId = presenter.appId
        // The spinner turns on at subscription and off only on error; on success it stays on while
        // onConfirmed starts loading the page.
        superappApi.app.sendAppsConfirmPolicy(appId)
            .doOnSubscribe { confirmButton.setLoading(true) }
            .doOnError { confirmButton.setLoading(false) }
            .subscribe(
                { onConfirmed() },
                this::showError
            ).addTo(disposables)
    }

    private fun onConfirmed() {
        isConfirmed = true
        presenter.analytics?.onVkConnectAccepted()
        presenter.permissionsHandler.onVkConnectPermissionsGranted()
        browserView.loadUrl(false)
    }

    private fun loadConsentAndShow() {
        // doOnTerminate turns the spinner off after either completion or error, so a failed load
        // does not leave the button busy.
        loadConsentData()
            .doOnSubscribe { confirmButton.setLoading(true) }
            .doOnTerminate { confirmButton.setLoading(false) }
            .subscribe(this::showConsent, this::showError)
            .addTo(disposables)
    }

    private fun loadConsentData(): Observable<VkConsentScreenContract.Data> {
        // The app is read eagerly when the observable is built, before any permissions request is
        // made.
        val application = presenter.requireApp()
        return obtainPermissions().map { permissions ->
            buildConsentData(application, permissions)
        }
    }

    /**
     * The icon is requested for a width of 56 dp converted to pixels by Screen.dp; missing terms
     * or privacy links become empty strings, and scopes are supplied lazily through a function
     * returning an observable.
     */
    private fun buildConsentData(
        application: WebApiApplication,
        permissions: AppPermissions
    ): VkConsentScreenContract.Data = VkConsentScreenContract.Data.getDefaultData(
        serviceName = application.title,
        serviceIcon = VkConsentScreenContract.ServiceIcon.Remote(
            url = application.icon.getImageByWidth(Screen.dp(56)).url,
            isCircle = true
        ),
        getVkConnectScopes = {
            vkConnectScopes(permissions)
        },
        getServiceTermsLink = {
            permissions.termsLink.orEmpty()
        },
        getServicePrivacyLink = {
            permissions.privacyPolicyLink.orEmpty()
        },
        isVkConnectPolicyVisible = true
    )

    private fun showConsent(data: VkConsentScreenContract.Data) {
        // Inflated without a parent because the bottom sheet takes the view as its content.
        val contentView = context.layoutInflater.inflate(com.vk.auth.common.R.layout.vk_apps_vk_connect_scopes, null)
        val consentView = contentView.findViewById<VkConsentView>(com.vk.auth.common.R.id.vk_apps_vkc_consent_view)
        consentView.setAvatarUrl(superappAuth.avatarUrl)
        consentView.setConsentData(data)
        // The link providers are set before the delegate is attached, so service link clicks can
        // resolve their URLs.
        legalInfoOpenerDelegate.setServiceLinkProviders(
            data.serviceTermsLinkProvider,
            data.servicePrivacyLinkProvider
        )
        consentView.setLegalInfoOpenerDelegate(legalInfoOpenerDelegate)
        val toolbar = contentView.findViewById<VkAuthToolbar>(com.vk.auth.common.R.id.vk_apps_vkc_toolbar)
        toolbar.setPicture(AuthLibBridge.uiManager.getToolbarPicture(context))
        ModalBottomSheet.Builder(context).styledSak()
            .setView(contentView)
            .setContentBottomPadding(0)
            .setContentTopPadding(0)
            .setWithoutToolbar(true)
            .setBackgroundFullScreenColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_content)
            .fullScreen(ConsentSnapStrategy(contentView))
            .show("vkMiniAppsScopes")
        presenter.analytics?.onVkConnectConsentShow()
    }

    private fun obtainPermissions(): Observable<AppPermissions> {
        // A cached value is emitted at once on the main thread. Otherwise the handler's observable
        // is returned and each value it emits is stored, so calls made before the first value
        // arrives each go to the handler.
        return permissions.takeIf { it != null }?.let {
            Observable.just(it)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        } ?: presenter.permissionsHandler.getAppPermissions().doOnNext {
            permissions = it
        }
    }

    private fun vkConnectScopes(permissions: AppPermissions): Observable<List<VkAuthAppScope>> =
        permissions.vkConnectPermissions.let {
            // A null scope list from the permissions becomes an empty list.
            Observable.just(it.orEmpty())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        }

    fun onDestroyView() {
        // Removing the listener stops close events from reaching this helper once its view is
        // gone.
        presenter.openAppListeners.remove(appOpenCloseCallback)
        // clear disposes the pending requests but leaves the composite usable, so subscriptions
        // added later are still tracked.
        disposables.clear()
        termsController.onDestroyView()
    }

    fun show() {
        // Making the view visible also enables the close analytics check in the open/close
        // callback.
        view.setVisible()
        presenter.analytics?.onVkConnectShow()
    }

    /**
     * The throwable is not inspected; every failure shows the same generic error toast.
     */
    fun showError(t: Throwable) {
        superappUiRouter.showToast(context.getString(R.string.vk_apps_error_has_occured))
    }

    companion object
}
