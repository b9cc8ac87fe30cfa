/*
 * Pairs a native ad manager with a list position, so one ad slot can be placed.
 */
package com.selmetec.youla.messenger.providers

import com.selmetec.youla.adverts.api.domain.NativeAdManager

class MessengerAdItem(
        val position: Int,
        val adManager: NativeAdManager
) {
    /**
     * Managers are compared by identity, not equals, so equal positions with different manager
     * instances are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessengerAdItem) return false

        if (other.adManager !== adManager) return false
        if (other.position != position) return false
        return true
    }

    override fun hashCode(): Int {
        val result = position.hashCode()
        return result + adManager.hashCode();
    }
}
