/*
 * Turns badge colors into Android color ints and maps a messenger BadgeEntity into a Badge.
 */
package com.selmetec.youla.domain.model.badge

import android.content.Context
import android.graphics.Color
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.messenger.models.entity.BadgeEntity

fun Badge.Color.getAndroidColor(
    context: Context
) = when (this) {
    is Badge.Color.Res -> {
        context.getColorCompat(value)
    }
    is Badge.Color.HexString -> {
        // Color.parseColor throws IllegalArgumentException on an unparseable string.
        Color.parseColor(value)
    }
}

/**
 * Entity colors always become HexString values.
 */
fun BadgeEntity.toBadge() = Badge(
    title = title,
    textColor = colorText.let { Badge.Color.HexString(it) },
    backgroundColor = colorBackground.let { Badge.Color.HexString(it) }
)
