/*
 * Data-class meta wrapping a single TariffActionType, so two metas are equal when their actions
 * are.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.presentation.model.AdapterItemMeta

data class TariffChoiceActionItemMeta(
    val action: TariffActionType
) : AdapterItemMeta
