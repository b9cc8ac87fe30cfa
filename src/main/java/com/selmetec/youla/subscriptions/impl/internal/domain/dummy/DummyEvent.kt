/*
 * A placeholder ShowEvent that never counts as watched; only its checked flag can change.
 */
package com.selmetec.youla.subscriptions.impl.internal.domain.dummy

import com.selmetec.youla.presentation.events.ShowEvent

/**
 * Событие для пустого ShowEvent.
 */
internal class DummyEvent : ShowEvent {

    override var isChecked = false

    override val isBeenWatched: Boolean get() = false
}
