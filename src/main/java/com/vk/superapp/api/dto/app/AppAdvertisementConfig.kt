/*
 * Ad settings: id, sign with timestamp, test flag, and optional interstitial slot ids, timeout and
 * url.
 */
package com.vk.superapp.api.dto.app

data class AppAdvertisementConfig(
    val id: Int,
    val sign: String,
    val signTimestamp: Int,
    val mobwebInterstitialConfig: MobwebInterstitialConfig? = null,
    val testMode: Boolean
) {

    data class MobwebInterstitialConfig(
        val slotIds: List<Int>,
        val timeoutMs: Int,
        val url: String? = null
    )
}
