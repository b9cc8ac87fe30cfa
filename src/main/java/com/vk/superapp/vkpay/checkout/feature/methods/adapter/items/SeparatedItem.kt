/*
 * Marker for list rows that show a separator between their title and secondary text.
 */
package com.vk.superapp.vkpay.checkout.feature.methods.adapter.items

internal interface SeparatedItem {
    val separator: String
}
