/*
 * Reads optional fields from a push's custom data, giving null whenever the key is absent.
 */
package com.selmetec.youla.base.push.ktx

import com.selmetec.youla.base.push.data.model.Push

val Push.imageUrl
    get() = if (custom.has("image_url")) {
        custom.getString("image_url")
    } else {
        null
    }

val Push.screen
    get() = if (custom.has("screen")) {
        custom.getInt("screen")
    } else {
        null
    }
