/*
 * Callbacks that report a phone actualization screen being opened and closed and its button taps,
 * each with the user's id. STUB supplies an implementation that ignores every call.
 */
package com.vk.superapp.analytics

import com.vk.dto.common.id.UserId

interface PhoneActualizationAnalytics {
    fun onOpenScreen(userId: UserId)
    fun onYesClick(userId: UserId)
    fun onChangePhoneClick(userId: UserId)
    fun onCloseScreen(userId: UserId)
    fun onCloseScreenByUser(userId: UserId)

    @Suppress("EmptyMethod")
    companion object {
        // A computed getter, so each access returns a new no-op instance rather than a shared one.
        val STUB: PhoneActualizationAnalytics
            get() = object : PhoneActualizationAnalytics {
                override fun onOpenScreen(userId: UserId) {}
                override fun onYesClick(userId: UserId) {}
                override fun onChangePhoneClick(userId: UserId) {}
                override fun onCloseScreen(userId: UserId) {}
                override fun onCloseScreenByUser(userId: UserId) {}
            }
    }
}
