package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta

/**
 * [isShow] flag for action button - show or not
 * [title] button title
 * [meta] action button state meta info
 */
class TariffActionButtonInfo(
    val title: String = "",
    val isShow: Boolean = false,
    val meta: TariffActionBtnItemMeta.Actions = TariffActionBtnItemMeta.Actions(
        true,
        null,
        TariffActionType.UNKNOWN,
        emptyList(),
        emptyList(),
        "",
        0L
    )
)
