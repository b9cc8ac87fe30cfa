package com.selmetec.youla.models.presentation

/**
 * Тип статуса скидки.
 */

internal const val META_DISCOUNT_SWITCH_ITEM = -6097
