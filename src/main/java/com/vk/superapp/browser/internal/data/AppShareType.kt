/*
 * Maps each share destination to the lowercase string value it is reported under.
 */
package com.vk.superapp.browser.internal.data

internal enum class AppShareType(val value: String) {
    POST("post"),
    STORY("story"),
    MESSAGE("message"),
    QR("qr"),
    COPY_LINK("copy_link"),
    OTHER("other"),
    CREATE_CHAT("create_chat")
}
