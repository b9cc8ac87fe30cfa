/*
 * Drives the service request screen. init stores the product and source, then UI clicks either
 * respond to the product or start the tariff flow. An unauthorised respond is routed to login with
 * an action built from the product; an authorised one calls the API and then opens the request
 * intent or maps the error to a dialog or a generic error. The tariff flow presets data from the
 * current user and opens tariff creation once the flow starts. Both async paths post Loading(true)
 * first and Loading(false) on each completion.
 */
package com.selmetec.youla.product.service_request

import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.intent.LoginIntentFactory
import com.selmetec.youla.intent.ServiceRequestIntent
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.service_request.data.ServiceRequestApi
import com.selmetec.youla.service_request.domain.ServiceRequestAnalytics
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import com.selmetec.youla.tariff.models.domain.TariffSourceType
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class ServiceRequestViewModel @Inject constructor(
    private val accountManager: YAccountManager,
    private val costFormatter: CostFormatter,
    private val schedulersFactory: SchedulersFactory,
    private val serviceRequestAnalytics: ServiceRequestAnalytics,
    private val serviceRequestApi: ServiceRequestApi,
    private val tariffFlowInteractor: TariffFlowInteractor,
    private val loginIntentFactory: LoginIntentFactory
) : BaseVm<ViewState>() {

    /**
     * Set only by init; the respond path returns silently while it is null, so init must run
     * before clicks reach accept.
     */
    private var productEntity: ProductEntity? = null

    private var source: Source? = null

    /**
     * Source is needed only here, because the login intent carries a serviceRequestProductAction
     * built from product and source.
     */
    private fun respond() {
        val product = productEntity ?: return
        val source = source ?: return

        if (accountManager.isAuthorised()) {
            performRespond()
        } else {
            // Unauthorised users are sent to login first
            postEvent(ServiceRequestRouteEvent.OpenIntent(
                loginIntentFactory.createLoginIntent(
                    YActionBuilder().serviceRequestProductAction(product, source).build(), SourceScreen.CV_RESPOND
                ),
                false
            ))
        }
    }

    private fun performRespond() {
        val product = productEntity ?: return

        // Analytics are logged before the request, so a click is counted even when the request
        // then fails.
        serviceRequestAnalytics.serviceRequestResponseProductClickButton(product.id)
        postEvent(Loading(true))
        // The call runs on the work scheduler, and both callbacks land on main, where events are
        // posted; the subscription is held in the base class's disposables.
        val disposable = serviceRequestApi.respond(product.id)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { postOpenIntent() },
                { throwable -> handleRequestError(throwable) }
            )

        disposables += disposable
    }

    private fun postOpenIntent() {
        postEvent(Loading(false))
        val product = productEntity ?: return

        // Built from the product's id, name, first image and a price that is formatted from
        // discountedPrice with priceText passed alongside.
        val productIntent = ServiceRequestIntent(product.id,
            product.name, costFormatter.priceFormatter.format(product.discountedPrice, product.priceText),
            product.productFirstImgUrl
        )
        // needRefresh is true only here, after a successful response; the login and tariff routes
        // pass false.
        postEvent(ServiceRequestRouteEvent.OpenIntent(productIntent, true))
    }

    private fun handleRequestError(throwable: Throwable) {
        postEvent(Loading(false))

        // Only a ServerDetailException with status 424 or 402 becomes a dialog; any other status
        // or exception type is posted as a generic Error.
        when (throwable) {
            is ServerDetailException -> {
                when(throwable.statusCode) {
                    // Status 424 also logs the limit analytics event and offers the tariff button,
                    // while 402 shows the same kind of dialog without it.
                    424 -> {
                        // With no message, nothing more is posted, so the loader hides and no
                        // error appears.
                        val errorMessage = throwable.message ?: return
                        serviceRequestAnalytics.serviceRequestResponseLimitShowToast()
                        postEvent(ServiceRequestServiceEvent.ShowErrorDialog(
                            title = throwable.title, message = errorMessage, withTariffButton = true
                        ))
                    }
                    402 -> {
                        val errorMessage = throwable.message ?: return
                        postEvent(ServiceRequestServiceEvent.ShowErrorDialog(
                            title = throwable.title, message = errorMessage, withTariffButton = false
                        ))
                    }
                    else -> {
                        postEvent(Error(throwable))
                    }
                }
            }
            else -> {
                postEvent(Error(throwable))
            }
        }
    }

    private fun openTariffCreate() {
        postEvent(Loading(false))
        postEvent(ServiceRequestRouteEvent.OpenIntent(TariffCreateIntent(), false))
    }

    private fun startTariffForService() {
        postEvent(Loading(true))
        // Presets a fixed category, the SERVICE_REQUEST source and no benefit. If a user exists,
        // it adds their geo type id as a string and their first tariff's id; a missing user, geo
        // type or tariff just leaves that preset out.
        val data = TariffFlowInitData()
        data.withPresetCategory("uslugi")
            .withTariffSourceType(TariffSourceType.SERVICE_REQUEST)
            .withHasBenefit(false)
        accountManager.getUser()?.let { user ->
            user.geoType?.id?.toString()?.let { data.withPresetGeoType(it) }
            user.tariffs?.firstOrNull()?.id?.let { data.withTariffId(it) }
        }

        // On success, tariff creation opens with needRefresh false; on failure, the loader hides
        // and a generic Error is posted.
        disposables += tariffFlowInteractor.startFlow(data)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { openTariffCreate() },
                { throwable -> handleTariffError(throwable) }
            )
    }

    private fun handleTariffError(throwable: Throwable) {
        postEvent(Loading(false))
        postEvent(Error(throwable))
    }

    fun init(productEntity: ProductEntity, source: Source) {
        this.productEntity = productEntity
        this.source = source
    }

    /**
     * Any other UI event is ignored; the tariff path does not read productEntity or source, so it
     * works even before init.
     */
    override fun accept(uiEvent: UIEvent) {
        if (uiEvent is ServiceRequestUiEvent.ClickCheckButton) respond() else
            if (uiEvent is ServiceRequestUiEvent.ClickTariffButton) startTariffForService()
    }
}
