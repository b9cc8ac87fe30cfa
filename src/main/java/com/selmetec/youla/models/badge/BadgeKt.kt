/*
 * Converts badge colors to Android color ints, and turns messenger `BadgeEntity` records into
 * badges whose colors are hex strings.
 */
@file:JvmName("BadgeKt")

package com.selmetec.youla.models.badge

import com.selmetec.youla.domain.model.badge.Badge
import android.content.Context
import android.graphics.Color

import com.selmetec.youla.messenger.models.entity.BadgeEntity
import com.selmetec.youla.base.utils.ktx.getColorCompat

fun Badge.Color.getAndroidColor(context: Context): Int {
    return when (this) {
        is Badge.Color.Res -> context.getColorCompat(value)
        is Badge.Color.HexString -> Color.parseColor(value)
    }
}

fun BadgeEntity.toBadge(): Badge {
    return Badge(
        title = title,
        textColor = colorText.let {
            Badge.Color.HexString(it)
        },
        backgroundColor = colorBackground.let {
            Badge.Color.HexString(it)
        },
    )
}
