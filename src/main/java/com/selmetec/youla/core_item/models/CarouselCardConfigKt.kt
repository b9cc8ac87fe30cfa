/*
 * Type codes that CarouselCardConfig.create maps to card layout settings.
 */
@file:JvmName("CarouselCardConfigKt")

package com.selmetec.youla.core_item.models

const val carouselType = 0
const val subscriptionType = 1
const val similarsType = 2
const val imageListType = 3
