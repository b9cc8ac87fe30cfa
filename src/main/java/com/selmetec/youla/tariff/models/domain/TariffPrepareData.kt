/*
 * Gathers tariffs, banners, the selected tariff id and optional banner values into one object for
 * callers.
 */
package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffBanners

class TariffPrepareData(
    val tariffs: List<Tariff>,
    val tariffBanners: TariffBanners,
    val selectedTariffId: String,
    val bannerFeatureHash: Optional<Int>,
    val bannerFeature: Optional<TariffBannerFeature>,
    vkBanner: Optional<out InfoBlock>
) {

    /**
     * The unchecked cast widens the out-projected argument to Optional<InfoBlock>; type erasure
     * means nothing is checked at runtime.
     */
    val vkBanner: Optional<InfoBlock> = vkBanner as Optional<InfoBlock>

}
