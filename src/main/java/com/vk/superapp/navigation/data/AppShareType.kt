/*
 * Share targets, each paired with a lowercase string value; @Keep stops code shrinking from
 * removing or renaming the constants.
 */
package com.vk.superapp.navigation.data

import androidx.annotation.Keep

@Keep
enum class AppShareType(val value: String) {
    POST("post"),
    STORY("story"),
    MESSAGE("message"),
    QR("qr"),
    COPY_LINK("copy_link"),
    OTHER("other"),
    CREATE_CHAT("create_chat"),
    WALL("wall")
}
