/*
 * Handles the service-request block of the product page: a respond click, a tariff click and the
 * internal Respond action. A respond click sends an unauthorised user to login, passing an action
 * built by serviceRequestProductAction and the CV_RESPOND source. For an authorised user it calls
 * the respond API on the work scheduler, and on success posts
 * ProductInternalAction.ServiceRequest.Respond, which invoke handles by opening the
 * ServiceRequestIntent screen. A tariff click builds TariffFlowInitData from the current user,
 * starts the tariff flow and opens TariffCreateIntent when the flow completes. Both network paths
 * show the fullscreen loader first and hide it in their success and error branches.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction
import com.selmetec.youla.features.service_request.data.ServiceRequestApi
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics
import com.selmetec.youla.features.service_request.presentation.ServiceRequestIntent
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import com.selmetec.youla.tariff.models.domain.TariffSourceType
import com.selmetec.youla.utils.CostFormatter
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

/**
 * SideEffect блока Услуга(ServiceRequest)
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
	private val authStatusProvider: AuthStatusProvider
) : SideEffect<ProductAction, ProductState> {

	/**
	 * Any action not listed in the when is ignored here, so other side effects can handle it.
	 */
	override fun Environment<ProductAction>.invoke(
		action: ProductAction,
		state: ProductState
	) {
		when(action){
			is ProductUiAction.Click.ServiceRequest.Check -> checkAndRespond(this, state)
			is ProductUiAction.Click.ServiceRequest.Tariff -> loadTariff(this)
			is ProductInternalAction.ServiceRequest.Respond -> openServiceRequest(this, state)
		}
	}

	private fun checkAndRespond(
		environment: Environment<ProductAction>,
		productState: ProductState
	) {
		// A missing productEntity ends the unauthorised branch with nothing posted, so the click
		// has no visible effect.
		if (!authStatusProvider.isAuthorised()) {
			val productEntity = productState.productEntity ?: return
			environment.actions.post(
				ProductRouterAction.OpenIntent(
					loginIntentFactory.createLoginIntent(
						YActionBuilder().serviceRequestProductAction(
							productEntity,
							productState.previousSource
						).build(),
						SourceScreen.CV_RESPOND
					)
				)
			)
			return
		}
		// Analytics fires only for authorised users, before the loader is shown and before the
		// request starts.
		serviceRequestAnalytics.serviceRequestResponseProductClickButton(productState.productId)
		environment.actions.post(
			ProductViewAction.ShowFullscreenLoading()
		)
		// The respond task is stored under its own key; the first lambda gets the failure and the
		// second runs on completion.
		environment.tasks.set(
			SERVICE_REQUEST_RESPOND_KEY,
			serviceRequestApi
				.respond(productState.productId)
				.subscribeOn(schedulersFactory.work)
				.toTask(
					{ handleRespondError(environment, this, it) },
					{ respondComplete(environment) }
				)
		)
	}

	/**
	 * Each branch posts HideFullscreenLoading first, in the same list as its error action. For
	 * example, a ServerDetailException with statusCode 424 logs the limit analytics and shows the
	 * dialog with true, 402 shows it with false and no analytics, and any other code or exception
	 * type shows the generic ShowError.
	 */
	private fun handleRespondError(
		environment: Environment<ProductAction>,
		effect: ProductServiceRequestSideEffect,
		throwable: Throwable
	) {
		if(throwable is ServerDetailException){
			when(throwable.statusCode) {
				// Only this status code triggers the limit-toast analytics event.
				424 -> {
					effect.serviceRequestAnalytics.serviceRequestResponseLimitShowToast()
					// A null message is replaced with an empty string, while the title is passed
					// unchanged.
					environment.actions.post(
						listOf(
							ProductViewAction.HideFullscreenLoading(),
							ProductViewAction.ServiceRequest.ShowErrorDialog(
								true,
								throwable.message ?: "",
								throwable.title
							)
						)
					)
				}
				402 -> {
					environment.actions.post(
						listOf(
							ProductViewAction.HideFullscreenLoading(),
							ProductViewAction.ServiceRequest.ShowErrorDialog(
								false,
								throwable.message ?: "",
								throwable.title
							)
						)
					)
				}
				else -> {
					environment.actions.post(
						listOf(
							ProductViewAction.HideFullscreenLoading(),
							ProductViewAction.ShowError(throwable)
						)
					)
				}
			}
		} else {
			environment.actions.post(
				listOf(
					ProductViewAction.HideFullscreenLoading(),
					ProductViewAction.ShowError(throwable)
				)
			)
		}
	}

	/**
	 * The loader is hidden in the same post as Respond, before openServiceRequest handles that
	 * action.
	 */
	private fun respondComplete(environment: Environment<ProductAction>) {
		environment.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductInternalAction.ServiceRequest.Respond()
			)
		)
	}

	private fun loadTariff(environment: Environment<ProductAction>) {
		// These presets are fixed for every tariff flow started from this block.
		val flowInitData = TariffFlowInitData()
			.withHasBenefit(false)
			.withPresetCategory("uslugi")
			.withTariffSourceType(TariffSourceType.SERVICE_REQUEST)
		// With no user, only the fixed presets are used. The geo type id is passed as a string,
		// and only the first tariff is used. For example, tariffs [A, B] give withTariffId(A.id),
		// while a null or empty list leaves the tariff id unset.
		yAccountManager.user?.let { user ->
			user.geoType?.let { geoType ->
				flowInitData.withPresetGeoType(geoType.id.toString())
			}
			user.tariffs
				?.firstOrNull()
				?.let { tariff ->
					flowInitData.withTariffId(tariff.id)
				}
		}
		environment.actions.post(ProductViewAction.ShowFullscreenLoading())
		// The tariff task has a key separate from the respond task.
		environment.tasks.set(
			SERVICE_REQUEST_LOAD_TARIFF_KEY,
			tariffFlowInteractor
				.startFlow(flowInitData)
				.subscribeOn(schedulersFactory.work)
				.toTask(
					{ handleTariffError(environment, it) },
					{ openTariffCreate(environment) }
				)
		)
	}

	private fun handleTariffError(
		environment: Environment<ProductAction>,
		throwable: Throwable
	) {
		environment.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductViewAction.ShowError(throwable)
			)
		)
	}

	/**
	 * TariffCreateIntent is built with no arguments, so nothing from the started flow is passed to
	 * it.
	 */
	private fun openTariffCreate(environment: Environment<ProductAction>) {
		environment.actions.post(
			listOf(
				ProductViewAction.HideFullscreenLoading(),
				ProductRouterAction.OpenIntent(TariffCreateIntent())
			)
		)
	}

	/**
	 * This path reads productState.product, not the productEntity used for login. A null product
	 * ends it with nothing posted. The price text comes from discountedPrice and priceText through
	 * the price formatter, and 240 goes to OpenIntent as its second argument.
	 */
	private fun openServiceRequest(
		environment: Environment<ProductAction>,
		productState: ProductState
	) {
		val product = productState.product ?: return
		environment.actions.post(
			ProductRouterAction.OpenIntent(
				ServiceRequestIntent(
					product.productId,
					product.productName,
					costFormatter.priceFormatter.format(
						product.discountedPrice, product.priceText
					),
					product.productFirstImgUrl
				),
				240
			)
		)
	}

	private companion object {
		private const val SERVICE_REQUEST_RESPOND_KEY = "service_request_respond"
		private const val SERVICE_REQUEST_LOAD_TARIFF_KEY = "service_request_load_tariff"
	}

}
