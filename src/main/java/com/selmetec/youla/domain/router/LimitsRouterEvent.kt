/*
 * Defines the closed set of navigation requests that a limits and payment flow can emit as
 * RouteEvent values, each subclass carrying only the arguments its destination needs. Because the
 * class is sealed, a `when` expression over LimitsRouterEvent can be exhaustive, so adding a
 * subclass makes each such expression handle it. Data subclasses compare by field values, while
 * the rest compare by identity.
 */
package com.selmetec.youla.domain.router

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.events.RouteEvent

sealed class LimitsRouterEvent : RouteEvent {

    class ChargedServices : LimitsRouterEvent()

    /**
     * A null action means Finish carries no follow-up action.
     */
    class Finish(val isCancelled: Boolean, val action: Action?): LimitsRouterEvent()

    class OpenWallet(val needForcedFillUp: Boolean) : LimitsRouterEvent()

    /**
     * navigateBack defaults to false when callers omit it.
     */
    class ShowOnboarding(
            val data: OnboardingData,
            val productId: String,
            val navigateBack: Boolean = false
    ): LimitsRouterEvent()

    class LimitsOfferWebView(val url: String) : LimitsRouterEvent()

    /**
     * paymentMethod is a plain Int with no allowed values defined here.
     */
    class LimitsPayWebView(val url: String, val paymentMethod: Int) : LimitsRouterEvent()

    class UpdateApp() : LimitsRouterEvent()

    class LimitsPaymentType(val navigateBack: Boolean = false) : LimitsRouterEvent()

    class WaitingPayment(
        val title: String,
        val message: String
    ) : LimitsRouterEvent()

    /**
     * tariffId and action may be null, and two events with equal fields are equal.
     */
    data class CreateTariff(
        val productId: String,
        val productImageUrl: String,
        val productTitle: String,
        val productSubTitle: String,
        val categorySlug: String,
        val geoType: String,
        val hasBenefit: Boolean,
        val isActiveTariff: Boolean,
        val tariffId: String?,
        val isTrial: Boolean,
        val action: Action?
    ) : LimitsRouterEvent()

    data class CreateVas(
        val product: LimitsProduct,
        val sourceScreen: String,
        val isModal: Boolean,
        val action: Action?
    ) : LimitsRouterEvent()

    data class CreateTariffBundle(
        val productId: String,
        val productImageUrl: String,
        val productTitle: String,
        val productSubTitle: String,
        val bundleId: String,
        val btnText: String,
        val isTrial: Boolean,
        val paymentSelectionDescription: String
    ) : LimitsRouterEvent()

    /**
     * navigateBack defaults to false here as well.
     */
    class LimitsList(
        val productId: String,
        val navigateBack: Boolean = false) : LimitsRouterEvent()

    class LimitsChangePhoneNumber : LimitsRouterEvent()
}
