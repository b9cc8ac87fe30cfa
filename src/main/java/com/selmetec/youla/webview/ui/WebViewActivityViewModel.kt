/*
 * Drives the web view screen from the UI events passed to accept. Init stores the launch data.
 * Links from a deeplink are first checked with the link verification API, which leads either to
 * content or to an error state with a retry or support button. Other launches show content at
 * once. Once content is shown, rewarded ad states are observed and turned into loading, error,
 * toast and reload events.
 */
package com.selmetec.youla.webview.ui

import com.selmetec.youla.adverts.api.presentation.rewarded.RewardedAdState
import com.selmetec.youla.adverts.api.presentation.rewarded.RewardedAdUiEvent
import com.selmetec.youla.adverts.api.presentation.rewarded.RewardedVideoViewModel
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.webview.data.LinkVerificationApi
import dagger.Lazy
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.webview.R as WebViewR

class WebViewActivityViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val rewardedVideoViewModel: RewardedVideoViewModel,
    private val adapterItemFactory: YAdapterItemFactory,
    private val linkVerificationApi: Lazy<LinkVerificationApi>,
    private val resourceProvider: ResourceProvider,
    private val supportHelper: SupportHelper,
) : BaseVm<WebViewViewState>() {

    /**
     * Set only by Init. Retry reuses it, so a Retry before Init would read an unassigned lateinit
     * and throw.
     */
    private lateinit var initialData: WebViewInitialData

    override fun accept(event: UIEvent) {
        // Events matching no branch are ignored. Rewarded ad events go to the shared rewarded
        // video view model.
        when (event) {
            is WebViewUiAction.Init -> {
                initialData = event.webViewInitialData
                loadInitialContent()
            }
            is WebViewUiAction.Retry -> loadInitialContent()
            is WebViewUiAction.WriteToSupport -> supportHelper.openSupportPage()
            is RewardedAdUiEvent -> rewardedVideoViewModel.accept(event)
        }
    }

    private fun loadInitialContent() {
        // Deeplink URLs are shown only after the server accepts them. The return skips the
        // immediate content state, because verifyLink posts that itself on success.
        if (initialData.source.screen == Source.Screen.DEEPLINK) {
            verifyLink(initialData.url)
            return
        }
        postViewState(WebViewViewState.Content())
        subscribeToRewardedAds()
    }

    private fun subscribeToRewardedAds() {
        // The stream is observed on the main scheduler because every branch posts UI events or
        // shows the ad.
        disposables.set(
            REWARDED_AD_DISP_KEY,
            rewardedVideoViewModel.viewStates
                .observeOn(schedulersFactory.main)
                .subscribe { viewState ->
                    when (viewState) {
                        is RewardedAdState.AdLoading -> {
                            postEvent(Loading(viewState.isLoading))
                        }
                        is RewardedAdState.AdShow -> {
                            viewState.rewardedAd.show()
                        }
                        is RewardedAdState.AdError -> {
                            // An AdError without a throwable posts nothing.
                            viewState.throwable?.let { postEvent(Error(it)) }
                        }
                        is RewardedAdState.AdSuccessWatching -> {
                            // A fully watched ad posts its text as a toast, then asks the screen
                            // to reload the web view.
                            postEvent(Toast(viewState.text))
                            postEvent(WebViewServiceEvent.ReloadWebView())
                        }
                    }
                }
        )
        // This is posted on every call, right after the ad subscription is stored.
        postEvent(WebViewServiceEvent.SubscribeToLoyaltyEvents())
    }

    private fun verifyLink(url: String) {
        // The API is obtained through a Dagger Lazy, so it is created only when a deeplink needs
        // checking. The request runs on the work scheduler and its results arrive on main, and
        // loading is shown at subscription. On failure, the factory's empty item for that error
        // becomes an ErrorItem whose button retries; a null button text becomes an empty string.
        disposables.set(
            VERIFY_LINK_DISP_KEY,
            linkVerificationApi.get()
                .verifyLink(url)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { postEvent(Loading(true)) }
                .subscribeBy(
                    onError = {
                        postEvent(Loading(false))
                        val errorItem =
                            adapterItemFactory.getEmptyItem(it)
                        postViewState(
                            WebViewViewState.Error(
                                errorItem = ErrorItem(
                                    imageRes = errorItem.imageRes,
                                    title = errorItem.title,
                                    description = errorItem.description,
                                    buttonText = errorItem.buttonText.orEmpty(),
                                    action = WebViewUiAction.Retry()
                                )
                            )
                        )
                    },
                    onSuccess = {
                        postEvent(Loading(false))
                        if (it) {
                            // A true result takes the same path as a non-deeplink launch.
                            postViewState(WebViewViewState.Content())
                            subscribeToRewardedAds()
                        } else {
                            // A false result means the link was rejected. The error then has a
                            // fixed picture and text, no title, and a button that opens support
                            // instead of retrying.
                            postViewState(
                                WebViewViewState.Error(
                                    errorItem = ErrorItem(
                                        imageRes = R.drawable.pic_error,
                                        title = null,
                                        description = resourceProvider.getString(WebViewR.string.error_open_invalid_link),
                                        buttonText = resourceProvider.getString(CoreR.string.action_support),
                                        action = WebViewUiAction.WriteToSupport()
                                    )
                                )
                            )
                        }
                    }
                )
        )
    }
}

/**
 * These are the keys under which the two subscriptions are kept in disposables.
 */
private const val VERIFY_LINK_DISP_KEY = "VERIFY_LINK_DISP_KEY"
private const val REWARDED_AD_DISP_KEY = "REWARDED_AD_DISP_KEY"
