package com.selmetec.youla.recognition.analytics

/**
 * The price-type codes are plain ints rather than an enum. 0 means the price was left unchanged.
 */
const val PRICE_TYPE_UNCHANGED = 0
const val PRICE_TYPE_SEEKBAR_CHANGED = 1
const val PRICE_TYPE_CUSTOM_INPUT = 2

const val RESCAN_SOURCE_CATEGORY_SINGLE = "different_category_single"
const val RESCAN_SOURCE_CATEGORY_MULTI = "different_category_multi"
const val RESCAN_SOURCE_CATEGORY_AUTO = "different_category_auto"
const val RESCAN_SOURCE_NO_CATEGORY = "different_category_no_category"
const val RESCAN_SOURCE_GENERAL_BUTTON = "scan_again_button"
