/*
 * Turns the generated ads-slot DTOs into the app's advertisement configs. The list mapping builds
 * four slot configs for each config item. Rewarded and interstitial slots come straight from the
 * DTO, while banner and mobile-web interstitial are optional and fall back to empty configs. The
 * per-app mapping copies identity and signing fields and keeps the mobile-web interstitial only
 * when the DTO has one.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.apps.dto.AppsAdsSlotsDto
import com.vk.api.generated.apps.dto.AppsAdsSlotsWebConfigItemDto
import com.vk.superapp.api.dto.app.AdvertisementConfig
import com.vk.superapp.api.dto.app.AppAdvertisementConfig

/**
 * Has no fields, and each method maps one DTO to one model from its argument alone.
 */
internal class AdvertisementMapper {

    /**
     * @see com.vk.api.generated.apps.dto.AppsAdsSlotsDto to [AdvertisementConfig]
     */
    fun mapToAdvertisementConfig(from: AppsAdsSlotsDto): AdvertisementConfig {
        // A null configs list gives a config with an empty list, and interstitial data lands in
        // the field named experimental. Rewarded and interstitial slots get autoupdateMs 0 and a
        // limitMs of 0 when it is missing. Banners get timeoutMs 0 and keep their own autoupdate
        // and limit values. Slot mappings become an id-to-tag map where a repeated id keeps its
        // last tag, and missing mappings become an empty map.
        return AdvertisementConfig(from.configs?.map { appsAdsSlotsConfigItem ->
            AdvertisementConfig.ConfigItem(
                id = appsAdsSlotsConfigItem.id,
                rewarded = AdvertisementConfig.SlotConfig(
                    slotIds = appsAdsSlotsConfigItem.rewarded.slotIds,
                    slotMappings = appsAdsSlotsConfigItem.rewarded.slotMappings?.associate { slotMapping ->
                        slotMapping.id to slotMapping.tag
                    } ?: emptyMap(),
                    autoupdateMs = 0,
                    timeoutMs = appsAdsSlotsConfigItem.rewarded.timeoutMs,
                    limitMs = appsAdsSlotsConfigItem.rewarded.limitMs ?: 0
                ),
                experimental = AdvertisementConfig.SlotConfig(
                    slotIds = appsAdsSlotsConfigItem.interstitial.slotIds,
                    slotMappings = appsAdsSlotsConfigItem.interstitial.slotMappings?.associate { slotMapping ->
                        slotMapping.id to slotMapping.tag
                    } ?: emptyMap(),
                    autoupdateMs = 0,
                    timeoutMs = appsAdsSlotsConfigItem.interstitial.timeoutMs,
                    limitMs = appsAdsSlotsConfigItem.interstitial.limitMs ?: 0
                ),
                banner = appsAdsSlotsConfigItem.banner?.let { appsAdsSlotsBannerBlockDto ->
                    AdvertisementConfig.SlotConfig(
                        slotIds = appsAdsSlotsBannerBlockDto.slotIds,
                        slotMappings = appsAdsSlotsBannerBlockDto.slotMappings?.associate { slotMapping ->
                            slotMapping.id to slotMapping.tag
                        } ?: emptyMap(),
                        autoupdateMs = appsAdsSlotsBannerBlockDto.autoupdateMs,
                        limitMs = appsAdsSlotsBannerBlockDto.limitMs,
                        timeoutMs = 0
                    )
                } ?: AdvertisementConfig.SlotConfig.EMPTY,
                mobWebInterstitial = appsAdsSlotsConfigItem.mobwebInterstitial?.let { appsAdsSlotsMobWebBlockDto ->
                    AdvertisementConfig.MobWebSlotConfig(
                        url = appsAdsSlotsMobWebBlockDto.url
                    )
                } ?: AdvertisementConfig.MobWebSlotConfig.empty()
            )
        } ?: emptyList())
    }

    /**
     * @see com.vk.api.generated.apps.dto.AppsAdsSlotsWebConfigItemDto to [AppAdvertisementConfig]
     */
    fun mapToAppAdvertisementConfig(from: AppsAdsSlotsWebConfigItemDto): AppAdvertisementConfig {
        // testMode is true only when the DTO field is exactly true, so null counts as false. A
        // missing mobile-web block leaves mobwebInterstitialConfig null rather than an empty
        // config.
        return AppAdvertisementConfig(
            applicationId = from.id,
            sign = from.sign,
            signTimestamp = from.signTimestamp,
            mobwebInterstitialConfig = from.mobwebInterstitial?.let { appsAdsSlotsWebMobWebBlockDto ->
                AppAdvertisementConfig.MobwebInterstitialConfig(
                    slotIds = appsAdsSlotsWebMobWebBlockDto.slotIds,
                    timeoutMs = appsAdsSlotsWebMobWebBlockDto.timeoutMs,
                    url = appsAdsSlotsWebMobWebBlockDto.url
                )
            },
            testMode = from.testMode == true
        )
    }
}
