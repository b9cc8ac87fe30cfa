/*
 * Sealed base for list items, so its subclasses must share this package and module.
 */
package com.vk.superapp.browser.internal.ui.friends

sealed class Item
