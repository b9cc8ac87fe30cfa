/*
 * Three-valued setting: background work allowed, forbidden or partially allowed.
 */
package com.vk.superapp.browser.internal.bridges

@Suppress("EnumEntryName")
enum class BackgroundWork {
    ALLOWED,
    FORBIDDEN,
    PARTIALLY_ALLOWED
}
