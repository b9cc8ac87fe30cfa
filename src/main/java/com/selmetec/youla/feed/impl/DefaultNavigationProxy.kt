/*
 * Default filter navigation: every UI event is replaced by DO_NOTHING. A missing filter, or a
 * reset filter that is not a search filter, triggers navigation; any other filter is applied.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.feed.contract.FilterNavigationProxy
import com.selmetec.youla.filters.domain.model.Filter

class DefaultNavigationProxy : FilterNavigationProxy {

    override fun apply(e: YUIEvent): YUIEvent {
        return YUIEvent.Base(YUIEvent.DO_NOTHING)
    }

    override fun apply(f: Filter?, navigate: () -> Unit, applyFilter: (Filter) -> Unit) {
        // A reset search filter is applied, not navigated.
        if (f == null || (!f.isSearchFilter && f.isReset)) {
            navigate()
        } else {
            applyFilter(f)
        }
    }
}
