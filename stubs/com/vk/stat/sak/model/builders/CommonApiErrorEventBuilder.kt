// Stand-in for the maker's SDK API-error statistics builder (com.vk.stat.sak.model.builders).
package com.vk.stat.sak.model.builders

import com.vk.stat.sak.scheme.SchemeStatSak

class CommonApiErrorEventBuilder(
    source: SchemeStatSak.EventScreen,
    item: SchemeStatSak.TypeErrorShownItem,
) : SakEventBuilder() {
    init {
        action(source, SchemeStatSak.TypeAction.create(item))
    }
}
