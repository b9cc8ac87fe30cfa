/*
 * Contract that takes one AnalyticEvents value and handles it.
 */
package com.selmetec.youla.payment_services.domain.interactors

import com.selmetec.youla.payment_services.models.AnalyticEvents

interface AnalyticsInteractor {
    fun handleAnalyticEvent(event: AnalyticEvents)
}
