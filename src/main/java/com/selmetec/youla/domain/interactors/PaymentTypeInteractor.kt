package com.selmetec.youla.domain.interactors

/**
 * Backs the payment-type screen. It covers region tooltip state, payment and
 * region plan loading, phone changes, purchase, and retry handling.
 * The members are those of the payment_services interface, which the flow interactors implement.
 */
interface PaymentTypeInteractor : com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractor, UiEventsInteractor
