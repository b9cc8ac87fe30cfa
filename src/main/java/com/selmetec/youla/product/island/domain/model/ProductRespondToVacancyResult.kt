/*
 * Closed set of outcomes of responding to a vacancy: success, JobReplied, a resume to fill for a
 * product, an error, an info message or a login intent.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.presentation.intent.YIntent

sealed interface ProductRespondToVacancyResult {
    class SuccessResponded : ProductRespondToVacancyResult

    class JobReplied : ProductRespondToVacancyResult

    class FillResume(
        val productId: String,
        val isAfterCall: Boolean
    ) : ProductRespondToVacancyResult

    class Error(
        val throwable: Throwable
    ) : ProductRespondToVacancyResult

    class Info(
        val message: String
    ) : ProductRespondToVacancyResult

    class NeedLogin(
        val intent: YIntent
    ) : ProductRespondToVacancyResult
}
