/*
 * Generic contract that injects into a target of type T.
 */
package com.vk.superapp.browser.internal.delegates

internal interface VkInjector<T> {
    fun inject(target: T)
}
