/*
 * Lists the outcomes of starting a safe deal: login is required, the payment needs approval with a
 * title and optional message, a payment step follows, or contact is forbidden until the required
 * verification is done.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.data.model.payments.PaymentStepData
import com.selmetec.youla.domain.model.RequiredVerifyType

sealed interface SafeDealResult {
    class NeedLogin(val type: String) : SafeDealResult

    class PayApprove(val title: String, val message: String?) : SafeDealResult

    class PaymentStep(val paymentStepData: PaymentStepData) : SafeDealResult

    class ForbidContact(val requiredVerifyType: RequiredVerifyType) : SafeDealResult
}
