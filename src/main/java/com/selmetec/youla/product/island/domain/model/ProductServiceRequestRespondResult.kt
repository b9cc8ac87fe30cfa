/*
 * Lists the possible outcomes of responding to a product service request as a sealed set, so that
 * a `when` over it must handle every case.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.presentation.intent.YIntent

sealed interface ProductServiceRequestRespondResult {
    class Success : ProductServiceRequestRespondResult
    class Error(val throwable: Throwable) : ProductServiceRequestRespondResult
    class PaymentRequired(val title: String, val message: String) : ProductServiceRequestRespondResult
    class NotEnoughLimit(val title: String, val message: String) : ProductServiceRequestRespondResult
    /**
     * Unlike the other failure cases, this one carries an intent instead of title and message
     * text.
     */
    class NeedLogin(val intent: YIntent) : ProductServiceRequestRespondResult
}
