/*
 * Metadata that pairs a slug with a banner object. metaId is -7098 unless a caller passes another
 * value.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.tariff.models.dto.TariffBannerTariff

class TariffPromoBannerItemMeta(
        val slug: String,
        val banner: TariffBannerTariff,
        override val metaId: Int = -7098
) : AdapterItemMeta
