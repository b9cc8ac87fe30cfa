/*
 * Declares two public carousel pixel prefix constants, preview and feed.
 */
package com.selmetec.youla.features.feed.domain.analytics

const val CAROUSEL_PREVIEW_PIXEL_PREFIX = "carousel_block"
const val CAROUSEL_FEED_PIXEL_PREFIX = "carousel_feed"
