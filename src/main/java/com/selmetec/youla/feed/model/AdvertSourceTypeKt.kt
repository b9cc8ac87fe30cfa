/*
 * Maps every source type value to DEFAULT, whatever the input.
 */
@file:JvmName("AdvertSourceTypeKt")

package com.selmetec.youla.feed.model

fun com.selmetec.youla.type.AdvertSourceType.toAdvertSourceType(): AdvertSourceType {
    return AdvertSourceType.DEFAULT
}
