package com.selmetec.youla.domain.model

/** Обертка над [PaymentConfig], содержащая данные о состоянии платного размещения объявления в категории. */
class CheckedPaymentCategoryData(
    /** Включено ли платное размещение. */
    val isPaymentEnabled: Boolean,
    /**
     * Не было ли уже показано предложение опробовать платное размещение.
     */
    val isPromoNotShowed: Boolean,
    /**
     * Данные для приобретения услуг по платному размещению.
     */
    val paymentConfig: PaymentConfig
)
