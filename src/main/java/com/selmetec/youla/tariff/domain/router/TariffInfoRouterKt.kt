/*
 * Key under which the change-payment-method result delegate registers with the activity.
 */
package com.selmetec.youla.tariff.domain.router

internal const val CHANGE_PAYMENT_METHOD_ACTIVITY_REQUEST_KEY = "change_payment_method"
