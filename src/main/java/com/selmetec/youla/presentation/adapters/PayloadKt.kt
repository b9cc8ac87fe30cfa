/*
 * Collects integer ids for partial-update payloads. The JvmName annotation exposes them to Java as
 * static fields of PayloadKt.
 */
@file:JvmName("PayloadKt")

package com.selmetec.youla.presentation.adapters

/**
 * Because these are const, their values are inlined into calling code at compile time, so a
 * changed value takes effect only where callers are recompiled.
 */
const val PAYLOAD_EDIT_EDIT = 331
const val PAYLOAD_EDIT_INFO = 334
const val PAYLOAD_EDIT_SPEC = 333
const val PAYLOAD_EDIT_AVATAR = 332

/**
 * The values fall between 314 and 345 and are not assigned in declaration order.
 */
const val PAYLOAD_CAROUSEL_FEED = 315
const val PAYLOAD_FAVORITE = 314

const val PAYLOAD_PROMOTED_SUPER_TILE_PRODUCT = 328
const val PAYLOAD_PROMOTED_SUPER_LIST_PRODUCT = 329
const val PAYLOAD_PROMOTED_SUPER_BLOCK_PRODUCT = 330

const val PAYLOAD_SUBSCRIPTION = 316
const val PAYLOAD_PROGRESS = 318
const val PAYLOAD_PORTFOLIO_GALLERY = 319

const val PAYLOAD_LIST_PRODUCT = 326
const val PAYLOAD_TILE_PRODUCT = 325
const val PAYLOAD_BLOCK_PRODUCT = 327
const val PAYLOAD_DECORATION_CHANGED = 322
const val PAYLOAD_ROW_VALUE = 320
const val PAYLOAD_PRODUCT_ARCHIVE = 321
const val PAYLOAD_SUGGESTION = 323

const val PAYLOAD_STORE_CAROUSEL_BLOCK = 335
const val PAYLOAD_PORTFOLIO_IMAGE = 336
const val PAYLOAD_STORE_GALLERY_TEXT_BLOCK = 336
const val PAYLOAD_STORE_EDIT_GALLERY_POSITION = 337

const val PAYLOAD_STORE_TEXT_BLOCK = 338
const val PAYLOAD_STORE_SINGLE_PRODUCT_BLOCK = 339
const val PAYLOAD_STORE_CONTACT_BLOCK = 340
const val PAYLOAD_STORE_INACTIVE_CAROUSEL_BLOCK = 341

const val PAYLOAD_PRODUCT_PORTFOLIO_OWN_PHOTOS = 342
const val PAYLOAD_PRODUCT_VIEWED_MARK = 343
const val PAYLOAD_STORE_IMAGE_FIELD = 343
const val PAYLOAD_AUTOANSWER_MESSAGE = 344
const val PAYLOAD_CHANGE_LIST = 345
