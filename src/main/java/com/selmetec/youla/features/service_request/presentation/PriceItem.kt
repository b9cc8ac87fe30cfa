/*
 * Holds full, from and to price texts plus an error, all null by default.
 */
package com.selmetec.youla.features.service_request.presentation

data class PriceItem(
    val valueFull: String? = null,
    val valueFrom: String? = null,
    val valueTo: String? = null,
    val error: String? = null
)
