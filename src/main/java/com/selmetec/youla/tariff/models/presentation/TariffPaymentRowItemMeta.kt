/*
 * Meta with a tariff id and integer payment type, compared by reference.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItemMeta

class TariffPaymentRowItemMeta(
        val tariffId: String,
        val paymentType: Int
) : AdapterItemMeta
