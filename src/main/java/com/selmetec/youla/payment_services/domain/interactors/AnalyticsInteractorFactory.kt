package com.selmetec.youla.payment_services.domain.interactors

interface AnalyticsInteractorFactory {
    /**
     * Keys are the payment_type_* interactor types; an unknown key throws.
     */
    operator fun get(type: String): AnalyticsInteractor
}
