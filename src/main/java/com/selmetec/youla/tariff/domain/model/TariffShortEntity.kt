/*
 * Compact tariff record whose status and payment type are raw integers.
 */
package com.selmetec.youla.tariff.domain.model

class TariffShortEntity(
    val id: String,
    val userId: String,
    val rootTariffId: String,
    val status: Int,
    val paymentType: Int,
    val autoprolongation: Boolean
)
