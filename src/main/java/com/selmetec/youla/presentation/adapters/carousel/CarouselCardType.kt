/*
 * Type codes that CarouselCardConfig.create switches on.
 */
package com.selmetec.youla.presentation.adapters.carousel

const val carouselType = 0
const val subscriptionType = 1
const val similarsType = 2
const val savedSearchesType = 3
const val imageListType = 4
