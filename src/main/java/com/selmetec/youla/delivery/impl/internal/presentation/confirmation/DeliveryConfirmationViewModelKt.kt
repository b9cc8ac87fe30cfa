/*
 * Fixed keys for the confirmation view model's two subscriptions.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation

internal const val SERVICE_KEY = "service_key"

internal const val CHANGES_KEY = "changes_key"
