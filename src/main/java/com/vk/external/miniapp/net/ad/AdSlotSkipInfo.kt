package com.vk.external.miniapp.net.ad

/**
 * Информация о пропущенном слоту.
 *
 * @property adType — тип рекламы.
 * @property reason — причина, почему слот не был показан.
 */
data class AdSlotSkipInfo(
    val adType: AdvertisementType,
    val reason: AdSlotSkipReason,
)
