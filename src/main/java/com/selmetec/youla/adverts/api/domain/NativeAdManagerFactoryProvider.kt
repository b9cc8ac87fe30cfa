/*
 * Hands out a native ad manager for each type key, with full reset and removal by key.
 */
package com.selmetec.youla.adverts.api.domain

const val PRODUCT_PAGE_KEY = "PRODUCT_PAGE"
const val CHATS_KEY = "CHATS"
const val SIMILARS_KEY = "SIMILARS"

interface NativeAdManagerFactoryProvider {

    fun getNativeManager(type: String) : NativeAdManager

    fun reset()

    fun remove(type: String)
}
