package com.selmetec.youla.app_alert

/**
 * Runs fill first; returns null when validate rejects the result.
 */
fun createAndValidateAlertParams(
    fill: AlertParams.() -> Unit,
    validate: AlertParams.() -> Boolean
): AlertParams? {
    val alertParams = AlertParams().apply(fill)
    return if (alertParams.validate()) alertParams else null
}
