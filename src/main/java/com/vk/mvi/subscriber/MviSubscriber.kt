/*
 * Subscription source whose collect registers a listener and returns a Clearable.
 */
package com.vk.mvi.subscriber

import com.vk.mvi.Clearable

interface MviSubscriber<Item> {
    val collect: (listener: (Item) -> Unit) -> Clearable
}
