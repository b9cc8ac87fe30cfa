/*
 * A ShowEventHandler that does nothing: it reports it can handle no meta, maps any meta to a fresh
 * DummyEvent and ignores handled events.
 */
package com.selmetec.youla.analitycs.helper

import com.selmetec.youla.analitycs.event.DummyEvent
import com.selmetec.youla.analitycs.helper.handler.ShowEventHandler
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.list.AdapterItemMeta

class DummyShowEventHandler : ShowEventHandler<DummyEvent> {
    constructor() : super()

    override fun handle(e: DummyEvent) {}

    override fun map(meta: AdapterItemMeta): DummyEvent {
        return DummyEvent()
    }

    override fun updateFilter(filter: Filter) {
        // Adds no behaviour and only passes the filter to the base class.
        super.updateFilter(filter)
    }

    override fun canHandle(meta: AdapterItemMeta): Boolean {
        return false
    }
}
