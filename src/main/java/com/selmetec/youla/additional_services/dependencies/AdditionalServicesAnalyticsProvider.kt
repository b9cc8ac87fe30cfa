/*
 * Functional interface with one callback that reports a paid-services click.
 */
package com.selmetec.youla.additional_services.dependencies

fun interface AdditionalServicesAnalyticsProvider {
    fun paidServicesClick()
}
