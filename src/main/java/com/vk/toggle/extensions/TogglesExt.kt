/*
 * Treats a missing toggle as disabled; otherwise reports its enable flag.
 */
package com.vk.toggle.extensions

import com.vk.toggle.FeatureManager

fun FeatureManager.Toggle?.isEnabled() = this != null && enable
