/*
 * Type strings accepted by NativeAdManagerFactory for the product page, chats and rewarded video.
 */
@file:JvmName("NativeAdManagerFactoryKt")

package com.selmetec.youla.nativead.manager

val PRODUCT_PAGE_KEY = "PRODUCT_PAGE"
val CHATS_KEY = "CHATS"
val REWARDED_VIDEO = "REWARDED_VIDEO"
