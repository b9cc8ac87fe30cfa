/*
 * Binds AnalyticsInteractor to an implementation whose handleAnalyticEvent has an empty body, so
 * calls through this binding cause no side effect.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.payment_services.domain.interactors.AnalyticsInteractor
import com.selmetec.youla.payment_services.models.AnalyticEvents
import javax.inject.Inject

class AnalyticInteractorImpl @Inject constructor() : AnalyticsInteractor {
    override fun handleAnalyticEvent(event: AnalyticEvents) {
    }
}
