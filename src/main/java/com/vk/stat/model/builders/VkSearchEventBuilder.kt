/*
 * Builds a search event whose payload is put together in build from the search context and the
 * chosen action. Callers pick the action with withMusicActionByType before building; until they
 * do, build returns null and no event is produced.
 */
package com.vk.stat.model.builders

import com.vk.stat.model.ProductStatEvent
import com.vk.stat.scheme.CommonSearchStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class VkSearchEventBuilder(
    private val searchContext: String?,
    screen: MobileOfficialAppsCoreNavStat.EventScreen?
) : ProductActionEventBuilder() {

    /**
     * Stays null until withMusicActionByType runs; build uses that null to skip producing an
     * event.
     */
    private var searchActionType: CommonSearchStat.TypeSearchAction.SearchActionType? = null
    private var searchMusicAction: CommonSearchStat.TypeSearchMusicAction? = null

    init {
        setSourceScreen(screen)
    }

    fun withMusicActionByType(type: CommonSearchStat.TypeSearchMusicAction.ActionType): VkSearchEventBuilder =
        apply {
            searchMusicAction = CommonSearchStat.TypeSearchMusicAction(type)
            searchActionType = CommonSearchStat.TypeSearchAction.SearchActionType.TYPE_SEARCH_MUSIC_ACTION
        }

    override fun build(): ProductStatEvent? {
        return searchActionType?.let {
            // The payload is set only at build time so it includes the latest music action; the
            // parent build then makes the event.
            setPayload(
                SchemeStat.TypeAction.create(
                    payload = CommonSearchStat.TypeSearchItem(
                        CommonSearchStat.TypeSearchContextItem(searchContext),
                        CommonSearchStat.TypeSearchAction(it, searchMusicAction)
                    )
                )
            )
            super.build()
        }
    }

    override fun validate(): Boolean = false
}
