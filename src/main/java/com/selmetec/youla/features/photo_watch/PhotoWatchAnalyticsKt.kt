/*
 * Analytics strings used inside the module by PhotoWatchAnalytics, with JvmName fixing the Java
 * facade class name.
 */
@file:JvmName("PhotoWatchAnalyticsKt")

package com.selmetec.youla.features.photo_watch

internal const val VALUE_PRODUCT: String = "product"
internal const val VALUE_PRODUCT_GALLERY: String = "gallery"
internal const val FIELD_PRODUCT_ID: String = "product_id"
internal const val ELEMENT_OPEN: String = "open"
internal const val ACTION_SWIPE: String = "swipe"
internal const val ELEMENT_CLOSE: String = "close"
internal const val ELEMENT_LAST: String = "last"
internal const val ELEMENT_NEXT: String = ""
