/*
 * Adapts a store's events and states into MviSubscriber objects and lets subscribers be mapped
 * into new item types. Each property read builds a new CollectSubscriber, and nothing is
 * registered until its collect is called. A mapped subscriber registers on its source only when
 * collected, and it returns the source's Clearable.
 */
@file:JvmName("MviSubscriberKt")

package com.vk.mvi.subscriber

import com.vk.mvi.Clearable
import com.vk.mvi.MviAction
import com.vk.mvi.MviEvent
import com.vk.mvi.MviState
import com.vk.mvi.MviStore

val <State : MviState, Action : MviAction, Event : MviEvent> MviStore<State, Action, Event>.events: MviSubscriber<Event>
    get() = CollectSubscriber { callback ->
        events(callback)
    }

val <State : MviState, Action : MviAction, Event : MviEvent> MviStore<State, Action, Event>.states: MviSubscriber<State>
    get() = CollectSubscriber { callback ->
        states(callback)
    }

/**
 * Transform runs once per item delivered by the source, on each listener call, and is never run
 * ahead of time.
 */
fun <Item, TransformedItem> MviSubscriber<Item>.map(transform: (Item) -> TransformedItem): MviSubscriber<TransformedItem> =
    CollectSubscriber { callback ->
        collect { value ->
            callback.invoke(transform(value))
        }
    }
