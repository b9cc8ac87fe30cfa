/*
 * Sends a VK Pay checkout item as an important action on the VK_PAY_CHECKOUT screen through
 * ActionEventBuilder.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.SchemeStat

class VkPayCheckoutEventBuilder(private val vkPayCheckoutItem: SchemeStat.TypeVkPayCheckoutItem) {
    fun build() {
        ActionEventBuilder(important = true)
            .action(SchemeStat.EventScreen.VK_PAY_CHECKOUT, SchemeStat.TypeAction.create(vkPayCheckoutItem))
            .build()
    }
}
