/*
 * Groups the agreement-sending use case with an agreement, which may be null, into one value for
 * the view model.
 */
package com.ixrevan.sns.presentation.screen.verification

import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.domain.SendAgreementUseCase

class SNSInitialStateUseCase(
    val sendAgreementUseCase: SendAgreementUseCase,
    val agreement: Agreement?,
)
