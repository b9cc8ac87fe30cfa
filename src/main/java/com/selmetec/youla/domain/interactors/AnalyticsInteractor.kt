package com.selmetec.youla.domain.interactors

import com.selmetec.youla.models.AnalyticEvents

/**
 * Handles a single analytic event; implementations are chosen by type.
 */
interface AnalyticsInteractor {
    fun handleAnalyticEvent(event: AnalyticEvents)
}
