/*
 * Request language. Gson maps RU to "ru-RU" and EN to "en-EN".
 */
package com.vk.superapp.api.dto.geo.common

import com.google.gson.annotations.SerializedName

/**
 * Язык
 */
enum class Language {
    @SerializedName("ru-RU")
    RU,

    @SerializedName("en-EN")
    EN
}
