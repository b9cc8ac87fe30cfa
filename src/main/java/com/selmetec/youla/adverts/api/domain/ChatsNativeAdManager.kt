/*
 * Extends the native ad manager with slot positions and a no-ad signal.
 */
package com.selmetec.youla.adverts.api.domain

interface ChatsNativeAdManager : NativeAdManager {

    val advertPositions: List<Int>

    fun sendNoAd()
}
