/*
 * Meta with a required title, optional message and link, compared by reference.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.presentation.model.AdapterItemMeta

class TariffPriceInfoItemMeta(
        val title: String,
        val message: String?,
        val link: String?
) : AdapterItemMeta
