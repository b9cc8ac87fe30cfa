/*
 * A ShowEventHandler that declines every item. canHandle returns false for any meta, so a caller
 * that asks it first never maps or handles anything; map still returns a fresh DummyEvent and
 * handle does nothing.
 */
package com.selmetec.youla.subscriptions.impl.internal.domain.dummy

import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.presentation.utils.ShowEventHandler

/**
 * Дамми для ShowEventHandler.
 */
internal class DummyShowEventHandler : ShowEventHandler<DummyEvent> {

    override fun handle(e: DummyEvent) {
        // dummy
    }

    override fun map(meta: AdapterItemMeta): DummyEvent = DummyEvent()

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return false
    }
}
