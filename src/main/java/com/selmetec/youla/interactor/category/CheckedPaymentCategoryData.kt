/*
 * Holds a payment category check's two flags together with the manager's payment config.
 */
package com.selmetec.youla.interactor.category

import com.selmetec.youla.models.PaymentConfig

class CheckedPaymentCategoryData(
    val isPaymentEnabled: Boolean,
    val isPromoNotShowed: Boolean,
    val paymentConfig: PaymentConfig
)
