package com.selmetec.youla.domain.interactors

/**
 * Returns the AnalyticsInteractor implementation for the given type string.
 */
interface AnalyticsInteractorFactory {
    fun get(type: String): AnalyticsInteractor
}
