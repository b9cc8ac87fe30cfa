// Stand-in for the maker's SDK debug statistics builder (com.vk.stat.sak.model.builders).
package com.vk.stat.sak.model.builders

import com.vk.stat.sak.scheme.SchemeStatSak

class DebugStatsEventBuilder(
    item: SchemeStatSak.TypeDebugStatsItem,
) : SakEventBuilder() {
    init {
        action(SchemeStatSak.EventScreen.NOWHERE, SchemeStatSak.TypeAction.create(item))
    }
}
