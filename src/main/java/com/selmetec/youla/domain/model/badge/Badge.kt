package com.selmetec.youla.domain.model.badge

import androidx.annotation.ColorRes

/**
 * The status badge of a product tile (see BadgeCompatBuilder): its text, colours and the text the
 * onboarding shows for it.
 */
data class Badge(
    val title: String? = null,
    val textColor: Color? = null,
    val backgroundColor: Color? = null,
    val onBoardingText: String? = null,
    val isDistance: Boolean = false,
    val hasDelivery: Boolean = false,
    val isAd: Boolean = false,
    val cd: String? = null
) {

    fun isEmpty(): Boolean = title.isNullOrEmpty()

    sealed class Color {
        data class Res(@ColorRes val value: Int) : Color()
        data class HexString(val value: String) : Color()
    }
}
