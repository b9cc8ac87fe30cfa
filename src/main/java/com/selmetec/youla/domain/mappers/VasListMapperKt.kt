/*
 * Key names for the per-item analytics JSON objects that VasListMapper builds from boosts and
 * promotions.
 */
package com.selmetec.youla.domain.mappers

internal const val ANALYTICS_KEY_VAS_ACTION_TYPE = "vas_action_type"
internal const val ANALYTICS_KEY_VAS_USED = "vas_used"
internal const val ANALYTICS_KEY_VAS_PACK_SIZE = "vas_pack_size"
internal const val ANALYTICS_KEY_VAS_PACK_SIZE_NEXT = "vas_pack_size_next"
