package com.selmetec.youla.tariff.domain.statemachine.tariff

/** Нет платных вариантов, показать успешное создание. */
internal const val TARGET_NO_PAID = "target_no_paid"

/** Нет привязанных карт, показать привязку карт. */
internal const val TARGET_BINDING_PAYMENT_CARD = "target_binding_payment_card"

/** Нет привязанных карт, показать привязку карт. */
internal const val TARGET_BINDING_PAYMENT_WEB_VIEW = "target_binding_payment_web_view"

/** Платные, показать webview. */
internal const val TARGET_WEB_VIEW_PAID = "target_web_view_paid"

/** Успешная покупка на добавки вне лимитов.*/
internal const val TARGET_SUCCESS_ADDITION_LITE = "target_success_addition_lite"
