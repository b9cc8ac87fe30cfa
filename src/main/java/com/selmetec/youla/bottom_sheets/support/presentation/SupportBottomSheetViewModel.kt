/*
 * Drives the support bottom sheet. Init reads the screen arguments into analytics data, loads the
 * support options through SupportApi and maps them to list items, while Retry reloads them after a
 * delay. Each of loading, result and error replaces the whole view state. A clicked item is
 * reported to analytics, then routes to its service URL and closes the sheet. Retry and clicks
 * rely on the data Init fills in: before that, loads get null IDs and analytics is skipped.
 */
package com.selmetec.youla.bottom_sheets.support.presentation

import android.os.Bundle
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.bottom_sheets.support.analytics.SupportAnalytics
import com.selmetec.youla.bottom_sheets.support.analytics.SupportAnalyticsData
import com.selmetec.youla.bottom_sheets.support.api.SupportApi
import com.selmetec.youla.bottom_sheets.support.api.SupportCommunicationMethodModelMapper
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import java.util.concurrent.TimeUnit
import javax.inject.Inject

const val PRODUCT_ID_KEY = "PRODUCT_ID_KEY"
const val CHAT_ID_KEY = "CHAT_ID_KEY"
const val SOURCE_KEY = "SOURCE_KEY"
const val CATEGORY_KEY = "CATEGORY_KEY"
const val SUB_CATEGORY_KEY = "SUB_CATEGORY_KEY"
const val PROFILE_ID_KEY = "PROFILE_ID_KEY"
const val SERVICE_KEY = "SERVICE_KEY"

class SupportBottomSheetViewModel @Inject constructor(private val schedulersFactory: SchedulersFactory,
                                                      private val supportAnalytics: SupportAnalytics,
                                                      private val supportApi: SupportApi,
                                                      private val communicationMethodModelMapper: SupportCommunicationMethodModelMapper) :
        BaseVm<SupportBottomSheetViewState>() {

    /**
     * Stays null unless Init parses a bundle with a category; while null, analytics calls do
     * nothing.
     */
    private var analyticsData: SupportAnalyticsData? = null

    init {
        // Starts in the loading state so the sheet shows progress before Init arrives.
        postViewState(SupportBottomSheetViewState(isLoading = true))
    }

    private fun parseArguments(arguments: Bundle) {
        val productId =
                arguments.getString(PRODUCT_ID_KEY, null)
        val chatId = arguments.getString(CHAT_ID_KEY, null)
        val source = arguments.getParcelable<Source>(SOURCE_KEY)
        val category = arguments.getString(CATEGORY_KEY, null)
        val subCategor = arguments.getString(SUB_CATEGORY_KEY, null)
        val profileId = arguments.getString(PROFILE_ID_KEY, null)
        val serviceKey = arguments.getString(SERVICE_KEY, null)

        // Without a category, no analytics data is built, so every other argument is dropped too.
        category?.let { category ->
            analyticsData = SupportAnalyticsData(category,
                    subCategor,
                    productId,
                    chatId,
                    source,
                    profileId,
                    serviceKey)
        }
    }

    /**
     * Posts a loading state, fetches on the work scheduler and posts the outcome on the main
     * scheduler; the subscription is kept in disposables.
     */
    private fun loadSupportChat(delayExecutionMs: Int, productId: String?, userId: String?) {
        postViewState(SupportBottomSheetViewState(isLoading = true))

        disposables += supportApi.getSupportChat(productId, userId)
                .delay(delayExecutionMs.toLong(), TimeUnit.MILLISECONDS, true)
                .map {
                    it.map {
                        communicationMethodModelMapper.invoke(it)
                    }
                }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({
                    postViewState(SupportBottomSheetViewState(it))
                }, {
                    // Any failure in the request, the mapping or the delay ends in an error state
                    // with an empty list.
                    postViewState(SupportBottomSheetViewState(isError = true))
                })
    }

    private fun sendSupportChoice(service: String) {
        analyticsData?.let {
            // Reports a copy that carries the clicked item's service key, leaving the stored data
            // unchanged.
            supportAnalytics.chooseSupport(it.copy(service = service))
        }
    }

    private fun openSupport() {
        analyticsData?.let {
            supportAnalytics.openSupport(it)
        }
    }

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> {
                parseArguments(event.bundle)
                // The profile ID is sent as the user ID; both IDs are null if no category was
                // given.
                loadSupportChat(0, analyticsData?.productId, analyticsData?.profileId)
                openSupport()
            }
            is BaseUiEvent.Retry -> {
                // Reuses the IDs parsed at Init.
                loadSupportChat(300, analyticsData?.productId, analyticsData?.profileId)
            }
            is SupportBottomSheetUiEvent.ItemClicked -> {
                // Reports the choice first, then posts the route to the service URL before the
                // close event.
                sendSupportChoice(event.item.serviceKey)
                postEvent(SupportBottomSheetRouteEvent.OpenSupport(event.item.serviceUrl))
                postEvent(BaseRouteEvent.Close())
            }
        }
    }
}
