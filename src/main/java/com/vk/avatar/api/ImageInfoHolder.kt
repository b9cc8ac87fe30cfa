/*
 * Supplies an avatar's NFT flag and a URL for a requested size.
 */
package com.vk.avatar.api

interface ImageInfoHolder {
    fun isNft(): Boolean

    fun getUrl(size: Int = 0): String?
}
