/*
 * Drives the support bottom sheet. On Init it reads the screen arguments into analytics data,
 * loads the support channels and reports that the sheet opened. Each load posts a loading state,
 * then either the mapped items or an error state, and Retry repeats the load after a short delay.
 * Tapping a row reports the chosen service, asks to open its link, then asks to close the sheet.
 */
package com.selmetec.youla.support.impl.internal.presentation

import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.support.impl.internal.data.SupportApi
import com.selmetec.youla.support.impl.internal.domain.SupportAnalytics
import com.selmetec.youla.support.impl.internal.domain.SupportAnalyticsData
import com.selmetec.youla.support.impl.internal.domain.SupportCommunicationMethodModelMapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Argument keys read in restoreAnalyticsData; the caller must store its values under these same
 * keys.
 */
const val PRODUCT_ID_KEY = "PRODUCT_ID_KEY"
const val CHAT_ID_KEY = "CHAT_ID_KEY"
const val SOURCE_KEY = "SOURCE_KEY"
const val CATEGORY_KEY = "CATEGORY_KEY"
const val SUB_CATEGORY_KEY = "SUB_CATEGORY_KEY"
const val SERVICE_KEY = "SERVICE_KEY"
const val PROFILE_ID_KEY = "PROFILE_ID_KEY"

class SupportBottomSheetViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val supportAnalytics: SupportAnalytics,
    private val supportApi: SupportApi,
    private val communicationMethodMapper: SupportCommunicationMethodModelMapper
) : BaseVm<SupportBottomSheetViewState>() {

    /**
     * Null until Init supplies a category; while it is null, every tracking call is skipped and
     * loads pass null ids.
     */
    private var analyticsData: SupportAnalyticsData? = null

    init {
        postViewState(SupportBottomSheetViewState(isLoading = true))
    }

    private fun restoreAnalyticsData(arguments: Bundle) {
        with(arguments) {
            val productId = getString(PRODUCT_ID_KEY, null)
            val chatId = getString(CHAT_ID_KEY, null)
            val source = getParcelable<Source>(SOURCE_KEY)
            val category = getString(CATEGORY_KEY, null)
            val subCategory = getString(SUB_CATEGORY_KEY, null)
            val profileId = getString(PROFILE_ID_KEY, null)
            val service = getString(SERVICE_KEY, null)

            // Category is required: without it all other arguments are dropped, including the ids
            // used for loading.
            if (category != null) {
                analyticsData = SupportAnalyticsData(
                    category = category,
                    subCategory = subCategory,
                    productId = productId,
                    chatId = chatId,
                    source = source,
                    profileId = profileId,
                    service = service
                )
            }
        }
    }

    private fun loadSupportChat(delayExecutionMs: Int, productId: String?, userId: String?) {
        postViewState(SupportBottomSheetViewState(isLoading = true))

        val operation = supportApi.getSupportChat(productId, userId)
            .delay(delayExecutionMs.toLong(), TimeUnit.MILLISECONDS, true)
            .map { it.map(communicationMethodMapper) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({
                postViewState(SupportBottomSheetViewState(items = it))
            }, {
                postViewState(SupportBottomSheetViewState(isError = true))
            })
        // Stored so the subscription can be disposed together with the rest of disposables.
        disposables += operation
    }

    private fun trackChooseSupport(service: String) {
        analyticsData?.let {
            // Copies the data with the tapped service key, so the stored value from the arguments
            // stays unchanged for later events.
            supportAnalytics.chooseSupport(it.copy(service = service))
        }
    }

    private fun trackOpenSupport() {
        analyticsData?. let {
            supportAnalytics.openSupport(it)
        }
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is SupportBottomSheetUiEvent.ItemClicked -> {
                trackChooseSupport(event.item.serviceKey)
                // Route first, then close, so the link request is posted before the sheet is
                // dismissed.
                postEvent(SupportBottomSheetRouteEvent.OpenSupport(event.item.serviceUrl))
                postEvent(BaseRouteEvent.Close())
            }
            is BaseUiEvent.Init -> {
                restoreAnalyticsData(event.bundle)
                // The profile id is sent as the user id; both are null when the arguments had no
                // category.
                loadSupportChat(0, analyticsData?.productId, analyticsData?.profileId)
                trackOpenSupport()
            }
            is BaseUiEvent.Retry -> {
                loadSupportChat(300, analyticsData?.productId, analyticsData?.profileId)
            }
        }
    }
}
