/*
 * Holds the rewarded and interstitial ad slot ids and the sleep timeouts for each, either parsed
 * from JSON by parse or taken from the empty default. parse reads both id arrays and both timeouts
 * and passes any JSONException up to its caller. SlotConfig is a separate per-kind grouping with
 * its own all-empty EMPTY value.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.extensions.getLong
import com.vk.core.extensions.toIntList
import org.json.JSONException
import org.json.JSONObject

/**
 * DTO representing advertisement configuration.
 */
data class AdvertisementConfig(
    val rewardedSlotIds: List<Int>,
    val interstitialSlotIds: List<Int>,
    val rewardedSleepTimeoutMs: Long,
    val interstitialSleepTimeoutMs: Long
) {
    /** The slots of one ad kind: their ids, each id's tag, and the refresh, wait and pause times. */
    data class SlotConfig(
        val slotIds: List<Int>,
        val slotMappings: Map<Int, String>,
        val autoupdateMs: Long,
        val timeoutMs: Long,
        val limitMs: Long
    ) {
        companion object {
            /**
             * No slot ids, no mappings and all three times zero.
             */
            val EMPTY = SlotConfig(emptyList(), emptyMap(), 0L, 0L, 0L)
        }
    }

    companion object {
        /**
         * Holds no slot ids and zero timeouts, so no JSON is needed to build it.
         */
        val empty = AdvertisementConfig(
            rewardedSlotIds = emptyList(),
            interstitialSlotIds = emptyList(),
            rewardedSleepTimeoutMs = 0L,
            interstitialSleepTimeoutMs = 0L
        )
        
        @Throws(JSONException::class)
        fun parse(json: JSONObject): AdvertisementConfig {
            // These two keys are required: getJSONArray throws JSONException if either is missing
            // or is not an array.
            val rewardedIds = json.getJSONArray("rewarded_slot_ids").toIntList()
            val interstitialIds = json.getJSONArray("interstitial_slot_ids").toIntList()
            val rewardedSleepTimeout = json.getLong("rewarded_sleep_timeout_ms", 0L)
            val interstitialSleepTimeout = json.getLong("interstitial_sleep_timeout_ms", 0L)
            
            // Either timeout key can be absent; the parsed config then keeps the 0L default passed
            // to getLong.
            return AdvertisementConfig(
                rewardedSlotIds = rewardedIds,
                interstitialSlotIds = interstitialIds,
                rewardedSleepTimeoutMs = rewardedSleepTimeout,
                interstitialSleepTimeoutMs = interstitialSleepTimeout
            )
        }
    }
}
