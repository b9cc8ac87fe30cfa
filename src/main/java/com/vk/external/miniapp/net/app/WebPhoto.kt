/*
 * Wraps a WebImage and picks a size by width, returning WebImageSize.EMPTY when none is found.
 */
package com.vk.external.miniapp.net.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebPhoto(val sizes: WebImage) : Parcelable {
    fun getImageByWidth(width: Int): WebImageSize {
        return sizes.getImageByWidth(width) ?: WebImageSize.EMPTY
    }
}
