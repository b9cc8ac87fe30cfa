/*
 * Pairs a VasAutoRenewalStatus with a VasType; both are required and non-null.
 */
package com.selmetec.youla.models.domain

data class VasAutoRenewalEntity(
    val status: VasAutoRenewalStatus,
    val type: VasType
)
