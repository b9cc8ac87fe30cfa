/*
 * Turns onboarding actions into route events posted through the delegated EventsDelegate.
 * handleActionOnbording picks one of three branches: offer choices when any exist, otherwise run a
 * known action through ChoiceActionsInteractorImpl with a formatted end date, otherwise route from
 * the current page. Every branch except the choices one ends by posting Back.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractor
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureMetaData
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.payment_services.presentation.model.OnboardingPageItem
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.tariff.domain.router.TariffRoute
import com.selmetec.youla.utils.DateTimeFormatter
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl

import javax.inject.Inject

@PaymentsServicesScope
class OnbordingInteractorImpl @Inject constructor(
    val choiceActionsInteractorImpl: ChoiceActionsInteractorImpl,
    val dateTimeFormatter: DateTimeFormatter
) : OnbordingInteractor, EventsDelegate by EventsDelegateImpl(),
    DisposableDelegate by DisposableDelegateImpl() {

    private fun showChoices(choices: List<TariffActionChoice>, priceSetId: String?, tariffId: String?) {
        postEvent(TariffRoute.ShowChoices(choices, priceSetId, tariffId))
    }

    /**
     * Portfolio opens only when the page slug is "portfolio" and isWithRoute is true. Back is
     * posted in every case, after OpenPortfolio when that fires, so a null page simply goes back.
     */
    private fun routeFromPage(currentPage: OnboardingPageItem?) {
        currentPage?.let { page ->
            if(page.meta.slug == "portfolio") if(page.isWithRoute) {
                postEvent(TariffRoute.OpenPortfolio())
            }
        }
        postEvent(TariffRoute.Back())
    }

    override fun closeOnbording() {
        postEvent(TariffRoute.Back())
    }

    fun handleAction(
        actionType: TariffActionType,
        tariffId: String?,
        priceSetId: String?,
        tariffDateActiveTo: Long
    ) {

        // The active-to timestamp is formatted with its year before being handed to the choice
        // handler.
        val dateWithYear = dateTimeFormatter.getDateWithYear(tariffDateActiveTo)

        choiceActionsInteractorImpl.handleAction(actionType, tariffId, priceSetId, dateWithYear)
        postEvent(TariffRoute.Back())
    }

    override fun handleActionOnbording(
        actionType: TariffActionType,
        choices: List<TariffActionChoice>,
        tariffId: String?,
        priceSetId: String?,
        currentPage: OnboardingPageItem?,
        meta: OnboardingFeatureMetaData?,
        tariffDateActiveTo: Long
    ) {
        // Order matters here. A non-empty choice list wins even over a known action type, and
        // UNKNOWN with no choices falls through to page routing.
        if (choices.isNotEmpty() ) {
            showChoices(choices, priceSetId, tariffId)
        } else if (actionType != TariffActionType.UNKNOWN) {
            handleAction(actionType, tariffId, priceSetId, tariffDateActiveTo)
        } else {
            routeFromPage(currentPage)
        }
    }
}
