/*
 * Implements MviSubscriber by holding the given collect function unchanged.
 */
package com.vk.mvi.subscriber

import com.vk.mvi.Clearable

internal class CollectSubscriber<Item>(
    override val collect: (listener: (Item) -> Unit) -> Clearable
) : MviSubscriber<Item>
