/*
 * Tariff source kinds; OTHER carries a null value instead of a string.
 */
package com.selmetec.youla.tariff.models.domain

enum class TariffSourceType(val value: String?) {
    SERVICE_REQUEST("service_request"),
    OTHER(null)
}
