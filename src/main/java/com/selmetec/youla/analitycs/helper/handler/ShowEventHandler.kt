/*
 * Contract for handlers that turn list item metas into show events and report them; each
 * implementation's map casts the meta, so canHandle must accept it first.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.analitycs.event.ShowEvent
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.list.AdapterItemMeta

interface ShowEventHandler<out T : ShowEvent> {

    fun updateFilter(filter: Filter) = Unit

    fun canHandle(meta: AdapterItemMeta): Boolean

    fun map(meta: AdapterItemMeta): T

    fun handle(e: @UnsafeVariance T)
}
