package com.selmetec.youla.tariff.domain.statemachine.tariff

/** Превью определенной линейки. */
internal const val TARGET_TARIFF_PREVIEW = "target_package_preview"

/** Показ страници настройки тарифа. */
internal const val TARGET_TARIFF_SETTINGS = "target_package_settings"

/** Показ страници чекаута. */
internal const val TARGET_TARIFF_PAYMENT = "target_tariff_payment"

/** Проверка возможности покупки тарифа. */
internal const val TARGET_TARIFF_CHECK = "target_tariff_check"

/** Покупка навороченных пачек. */
internal const val TARGET_BUNDLE = "target_bundle"

/** Покупка доплата за лимиты. */
internal const val TARGET_ADDITION_PAY = "target_addition_pay"
