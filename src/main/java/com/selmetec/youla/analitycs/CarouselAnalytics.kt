/*
 * Holds the pixel prefix strings for carousel feed blocks and carousel preview blocks.
 */
package com.selmetec.youla.analitycs

const val CAROUSEL_FEED_PIXEL_PREFIX = "carousel_feed"
const val CAROUSEL_PREVIEW_PIXEL_PREFIX = "carousel_block"
