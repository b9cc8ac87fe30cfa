/*
 * Shared constants for the tariff meta id and the no-stable-id marker.
 */
package com.selmetec.youla.models

const val META_TARIFF_ITEM = -7098
const val NO_STABLE_ID = -1L
