/*
 * Holds the shared id of the new-card entry, which is compared with the selection.
 */
@file:JvmName("VasPaymentsMapperKt")

package com.selmetec.youla.payment_services.domain.mappers

internal const val VAS_EMPTY_PAYMENT = "empty"
