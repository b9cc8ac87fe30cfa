/*
 * Turns each web page event into a copy of the last posted view state and, where the view must
 * act, a one-off service event to load the url, reload or close. Each handler copies the current
 * state, so a flag it leaves out keeps its prior value.
 */
package com.selmetec.youla.webview.ui.partner

import androidx.lifecycle.SavedStateHandle
import com.selmetec.youla.di.factory.ViewModelAssistedFactory
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.webview.analytics.PartnerWebViewAnalytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Drives the partner page: the url and title come from the PartnerWebViewInitData extra that
 * createPartnerWebViewIntent stores under the class simple name; every analytics event carries
 * its analytics field as the partner name.
 */
class PartnerWebViewViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val analytics: PartnerWebViewAnalytics,
) : BaseVm<PartnerWebViewViewState>() {

    /**
     * Read on first use, so a missing extra fails with IllegalStateException at the first event
     * that needs it rather than at construction; NONE adds no locking around that read.
     */
    private val initData: PartnerWebViewInitData by lazy(LazyThreadSafetyMode.NONE) {
        savedStateHandle.get<PartnerWebViewInitData>(PartnerWebViewInitData::class.simpleName!!)
            ?: throw IllegalStateException("PartnerWebViewInitData is missing")
    }

    /**
     * Until a state is posted, this starts from one with only the title set and both flags false.
     */
    private val currentState: PartnerWebViewViewState
        get() = viewStateProcessor.value ?: PartnerWebViewViewState(title = initData.title)

    override fun accept(event: UIEvent) {
        when (event) {
            is PartnerWebViewUiEvent.Init -> {
                analytics.open(initData.analytics)
                // The spinner is shown before the view is asked to load the url.
                postViewState(currentState.copy(isLoading = true))
                postEvent(PartnerWebViewServiceEvent.LoadUrl(initData.url))
            }
            is PartnerWebViewUiEvent.Back -> {
                analytics.close(initData.analytics)
                postEvent(PartnerWebViewServiceEvent.Finish)
            }
            is PartnerWebViewUiEvent.PageStarted -> {
                // Every page start is logged as a navigation with its own url, not just the first
                // load.
                analytics.navigate(initData.analytics, event.url)
                postViewState(currentState.copy(isLoading = true))
            }
            is PartnerWebViewUiEvent.PageFinished -> {
                // Pull-to-refresh becomes available once a page has been shown.
                postViewState(currentState.copy(isLoading = false, isSwipeRefreshEnabled = true))
            }
            is PartnerWebViewUiEvent.Reload -> {
                postViewState(currentState.copy(isLoading = true))
                postEvent(PartnerWebViewServiceEvent.ReloadWebView)
            }
            is PartnerWebViewUiEvent.ReceivedHttpError -> {
                // A 404 at url u is logged as "http 404: u".
                analytics.error(initData.analytics, "http ${event.statusCode}: ${event.url}")
                postViewState(currentState.copy(isLoading = false, isSwipeRefreshEnabled = true))
            }
            is PartnerWebViewUiEvent.ReceivedError -> {
                // Same shape as the HTTP case: the code, the description, then the url after a
                // colon.
                analytics.error(initData.analytics, "${event.errorCode} ${event.description}: ${event.url}")
                postViewState(currentState.copy(isLoading = false, isSwipeRefreshEnabled = true))
            }
        }
    }

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<PartnerWebViewViewModel>
}
