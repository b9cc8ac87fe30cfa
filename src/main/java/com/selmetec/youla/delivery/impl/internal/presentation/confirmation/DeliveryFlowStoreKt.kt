/*
 * Prefix that logMessage adds to every delivery flow log line.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation

internal const val LOG_PREFIX = "DeliveryFlow | "
