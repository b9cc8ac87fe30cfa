package com.selmetec.youla.features.debug_menu.ab_override

/**
 * One boolean A/B test on the override screen: its serialized name, whether it is overridden, the
 * override value and the value the config actually holds.
 */
data class OverrideABItem(
    val serializedName: String,
    val isEnabled: Boolean,
    val overrideValue: Boolean,
    val actualValue: Boolean
)
