/*
 * Wraps a call item in a product action for the given screen, and marks the event as important.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCallsStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class VoipEventBuilder(
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
    callItem: MobileOfficialAppsCallsStat.TypeVoipCallItem
) : ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(payload = callItem)
) {
    /**
     * Set at construction, so every call event is important without any extra call from the
     * caller.
     */
    init {
        isImportant(true)
    }
}
