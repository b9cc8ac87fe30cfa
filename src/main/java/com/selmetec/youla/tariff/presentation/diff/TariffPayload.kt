/*
 * Integer ids that tag the tariff change payloads. The nine values cover 403 through 411 once
 * each, but they are listed out of numeric order.
 */
package com.selmetec.youla.tariff.presentation.diff

const val PAYLOAD_TARIFF_BLOCK = 403
const val PAYLOAD_TARIFF_SEGMENT_CONTROL = 404
const val PAYLOAD_TARIFF_PACK_ROW = 406
const val PAYLOAD_TARIFF_RADIO_ROW = 407
const val PAYLOAD_TARIFF_TEXT_DIVIDER = 405
const val PAYLOAD_TARIFF_SWITCH_BLOCK = 408
const val PAYLOAD_TARIFF_OFFER = 411
const val PAYLOAD_TARIFF_TITLE_GROUP = 410
const val PAYLOAD_TARIFF_SWITCH_OPTIONS_BLOCK = 409
