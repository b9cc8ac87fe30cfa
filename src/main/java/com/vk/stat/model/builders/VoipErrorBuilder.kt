/*
 * Wraps a call error item in a product action for a screen the caller chooses, and marks the event
 * as important.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCallsStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class VoipErrorBuilder(
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
    errorItem: MobileOfficialAppsCallsStat.TypeVoipErrorItem
) : ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(payload = errorItem)
) {
    /**
     * Runs after the parent constructor, so every instance starts with the important flag set.
     */
    init {
        isImportant(true)
    }
}
