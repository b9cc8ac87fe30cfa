package com.vk.typography

import androidx.annotation.FontRes

/** The font families of the SDK's text, each with its font resource. */
enum class FontFamily(@FontRes val fontRes: Int) {
    REGULAR(R.font.vk_roboto_regular),
    MEDIUM(R.font.vk_roboto_medium),
}
