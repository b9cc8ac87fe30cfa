package com.selmetec.youla.analitycs.event

/**
 * The event of DummyShowEventHandler, which handles no item: it is never counted as watched.
 */
class DummyEvent : ShowEvent {
    override val isBeenWatched: Boolean = false
    override var isChecked: Boolean = false
}
