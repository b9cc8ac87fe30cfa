/*
 * Shared constants for the geo access flow: one settings key and two distinct result codes.
 */
package com.selmetec.youla.features.location.geo_access

const val GEO_ACCESS_KEY_SETTINGS_ON = "key_settings_on"
const val GEO_ACCESS_RESULT_SET_LOCATION = 1620
const val GEO_ACCESS_RESULT_CLOSE = 841
