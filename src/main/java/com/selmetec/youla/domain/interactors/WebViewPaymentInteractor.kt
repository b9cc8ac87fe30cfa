package com.selmetec.youla.domain.interactors

/**
 * Web payment screen: navigation, retry handling, and success reporting.
 * The members are those of the payment_services interface, which the flow interactors implement.
 */
interface WebViewPaymentInteractor : com.selmetec.youla.payment_services.domain.interactors.WebViewPaymentInteractor, UiEventsInteractor
