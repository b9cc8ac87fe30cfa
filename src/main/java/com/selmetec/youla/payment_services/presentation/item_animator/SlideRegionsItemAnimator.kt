package com.selmetec.youla.payment_services.presentation.item_animator

/**
 * Shared default for this module's item animator durations.
 */
internal const val DEFAULT_DURATION: Long = 150
