/*
 * Integer ids for Payload, the models that support partial updates; the values run from 314 to 327
 * and are all distinct.
 */
package com.selmetec.youla.models

const val PAYLOAD_FAVORITE: Int = 314
const val PAYLOAD_CAROUSEL_FEED: Int = 315
const val PAYLOAD_SUBSCRIPTION: Int = 316
const val PAYLOAD_SUBSCRIBE: Int = 317
const val PAYLOAD_PROGRESS: Int = 318
const val PAYLOAD_PORTFOLIO_GALLERY: Int = 319
const val PAYLOAD_ROW_VALUE: Int = 320
const val PAYLOAD_PRODUCT_ARCHIVE: Int = 321
const val PAYLOAD_DECORATION_CHANGED: Int = 322
const val PAYLOAD_SUGGESTION: Int = 323

/**
 * The numbering skips 324, and the product payloads continue from 325.
 */
const val PAYLOAD_TILE_PRODUCT: Int = 325
const val PAYLOAD_LIST_PRODUCT: Int = 326
const val PAYLOAD_BLOCK_PRODUCT: Int = 327
