/*
 * Handles the service-request actions on the product screen: opening the request form, responding
 * to a request, and starting the tariff purchase flow. A Check click from an authorised user calls
 * the respond API under a fullscreen loader. Success posts ServiceRequest.Respond, and invokeWith
 * turns that action into opening the ServiceRequestIntent screen. An unauthorised user is sent to
 * login instead. The tariff click starts the tariff flow with presets taken from the current user
 * and opens TariffCreateIntent when the flow completes. Every background path posts
 * HideFullscreenLoading on both completion and error, so the loader shown before it is always
 * paired with a hide.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.intent.LoginIntentFactory
import com.selmetec.youla.intent.ServiceRequestIntent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductRouterAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.service_request.data.ServiceRequestApi
import com.selmetec.youla.service_request.domain.ServiceRequestAnalytics
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import com.selmetec.youla.tariff.models.domain.TariffSourceType
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.rx.SchedulersFactory

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import javax.inject.Inject

/**
 * Activity-scoped; all collaborators are injected, and the class keeps no state between actions.
 */
@ActivityScope
class ProductServiceRequestSideEffect @Inject constructor(
    private val costFormatter: CostFormatter,
    private val loginIntentFactory: LoginIntentFactory,
    private val schedulersFactory: SchedulersFactory,
    private val serviceRequestAnalytics: ServiceRequestAnalytics,
    private val serviceRequestApi: ServiceRequestApi,
    private val tariffFlowInteractor: TariffFlowInteractor,
    private val yAccountManager: YAccountManager,
    private val authStatusProvider: AuthStatusProvider,
) : SideEffect<ProductAction, ProductState> {

    /**
     * Passes the receiver environment into invokeWith so that the handlers can take it as an
     * ordinary parameter.
     */
    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) = invokeWith(this, action, state)


    private fun invokeWith(environment: Environment<ProductAction>, action: ProductAction, state: ProductState) {
        // Only these three actions are handled; any other ProductAction is ignored.
        when (action) {
            is ProductInternalAction.ServiceRequest.Respond -> openServiceRequest(environment, state)
            is ProductUiAction.Click.ServiceRequest.Check -> handleCheckClick(environment, state)
            is ProductUiAction.Click.ServiceRequest.Tariff -> openTariffFlow(environment)
        }
    }

    /**
     * Without a loaded product nothing opens. The price shown on the form is formatted from the
     * discounted price together with the price text.
     */
    private fun openServiceRequest(environment: Environment<ProductAction>, productState: ProductState) {
        val product = productState.product ?: return
        // The intent is posted with the request code 240, which is how the result of the opened
        // screen is matched when it comes back.
        environment.actions.post(
            ProductRouterAction.OpenIntent(
                ServiceRequestIntent(
                    product.productId,
                    product.productName,
                    costFormatter.priceFormatter.format(product.discountedPrice, product.priceText),
                    product.productFirstImgUrl
                ),
                // request code
                240
            )
        )
    }

    private fun handleCheckClick(environment: Environment<ProductAction>, productState: ProductState) {
        // Only an authorised user triggers the analytics event and the network call; the else
        // branch routes everyone else to login.
        if (authStatusProvider.isAuthorised()) {
            serviceRequestAnalytics.serviceRequestResponseProductClickButton(productState.productId)
            environment.actions.post(ProductViewAction.ShowFullscreenLoading())
            // The task runs on the work scheduler under the key "service_request_respond". The
            // completion handler does not open the form directly: it posts Respond, which this
            // class then handles.
            environment.tasks["service_request_respond"] = serviceRequestApi
                .respond(productState.productId)
                .subscribeOn(schedulersFactory.work)
                .toTask(
                    onError = { handleRespondError(environment, it) },
                    onComplete = { onRespondComplete(environment) }
                )
        } else {
            // The login intent carries a built action that uses the product entity and
            // previousSource. If productEntity is null, the click does nothing, and no loader is
            // shown.
            val productEntity = productState.productEntity ?: return
            val yActionBuilder = YActionBuilder()
                .serviceRequestProductAction(productEntity, productState.previousSource)
            val intent = loginIntentFactory.createLoginIntent(yActionBuilder.build(), SourceScreen.CV_RESPOND)
            environment.actions.post(ProductRouterAction.OpenIntent(intent))
        }
    }

    /**
     * Chooses what the user sees based on the failure. Only ServerDetailException carries a status
     * code and a title; any other Throwable falls to a generic ShowError.
     */
    private fun handleRespondError(environment: Environment<ProductAction>, e: Throwable) {
        if (e is ServerDetailException) {
            when (e.statusCode) {
                // Status 402 shows the error dialog with the flag false, using the server message
                // (empty if null) and the title.
                402 -> environment.actions.post(
                    listOf(
                        ProductViewAction.HideFullscreenLoading(),
                        ProductViewAction.ServiceRequest.ShowErrorDialog(
                            false,
                            e.message ?: "",
                            e.title
                        )
                    )
                )
                // Status 424 first records the limit analytics event, then shows the same dialog
                // with the flag true.
                424 -> {
                    serviceRequestAnalytics.serviceRequestResponseLimitShowToast()
                    environment.actions.post(
                        listOf(
                            ProductViewAction.HideFullscreenLoading(),
                            ProductViewAction.ServiceRequest.ShowErrorDialog(
                                true,
                                e.message ?: "",
                                e.title
                            )
                        )
                    )
                }
                else -> {
                    // Any other server status is shown through the generic error action, just like
                    // a non-server exception.
                    environment.actions.post(
                        listOf(
                            ProductViewAction.HideFullscreenLoading(),
                            ProductViewAction.ShowError(e)
                        )
                    )
                }
            }
        } else {
            environment.actions.post(
                listOf(
                    ProductViewAction.HideFullscreenLoading(),
                    ProductViewAction.ShowError(e)
                )
            )
        }
    }

    /**
     * Both actions go out in one post: the loader is hidden first, then Respond leads invokeWith
     * to open the service request screen.
     */
    private fun onRespondComplete(environment: Environment<ProductAction>) {
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductInternalAction.ServiceRequest.Respond()
            )
        )
    }

    /**
     * The flow always starts with no benefit, a fixed preset category and the SERVICE_REQUEST
     * source. The user-dependent presets below are added only when present.
     */
    private fun openTariffFlow(environment: Environment<ProductAction>) {
        val tariffFlowInitData = TariffFlowInitData()
            .withHasBenefit(false)
            .withPresetCategory("uslugi")
            .withTariffSourceType(TariffSourceType.SERVICE_REQUEST)
        // If there is no user, or no geoType or tariffs, the matching preset is skipped. Only the
        // first tariff in the list supplies the tariff id.
        val user = yAccountManager.user
        user?.geoType?.let { tariffFlowInitData.withPresetGeoType(it.id.toString()) }
        user?.tariffs?.firstOrNull()?.let { tariffFlowInitData.withTariffId(it.id) }

        // The loader goes up before the task is stored, and both outcomes of the task take it down
        // again.
        environment.actions.post(ProductViewAction.ShowFullscreenLoading())
        // The flow start runs on the work scheduler under "service_request_load_tariff"; the task
        // reports only completion or error, with no value.
        environment.tasks["service_request_load_tariff"] = tariffFlowInteractor
            .startFlow(tariffFlowInitData)
            .subscribeOn(schedulersFactory.work)
            .toTask(
                onError = { handleTariffError(environment, it) },
                onComplete = { onTariffFlowComplete(environment) }
            )
    }

    /**
     * Any failure in starting the tariff flow is shown as a generic error once the loader is
     * hidden.
     */
    private fun handleTariffError(environment: Environment<ProductAction>, e: Throwable) {
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductViewAction.ShowError(e)
            )
        )
    }

    /**
     * The tariff creation screen opens only after startFlow completes, so the flow is prepared
     * before that screen is shown.
     */
    private fun onTariffFlowComplete(environment: Environment<ProductAction>) {
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductRouterAction.OpenIntent(TariffCreateIntent())
            )
        )
    }
}
