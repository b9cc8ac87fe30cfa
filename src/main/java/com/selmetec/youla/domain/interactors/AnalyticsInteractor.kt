package com.selmetec.youla.domain.interactors

/**
 * Handles a single analytic event; implementations are chosen by type.
 * The members are those of the payment_services interface, which the flow interactors implement.
 */
interface AnalyticsInteractor : com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractor
