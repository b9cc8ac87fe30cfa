/*
 * Pairs a provider's component name with an integer weight used for ordering.
 */
package com.vk.silentauth.client

import android.content.ComponentName

data class VkExternalAuthProviderInfo(
    val componentName: ComponentName,
    val weight: Int
)
