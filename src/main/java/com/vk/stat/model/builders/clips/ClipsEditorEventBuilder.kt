/*
 * Records a clip editor action. The editor payload is joined with the creation context through
 * TypeClipEditorItem.create, and the result is wrapped in a TypeAction. That action, the source
 * screen and a Stat are then passed to ProductActionEventBuilder. The Stat defaults to
 * StatProvider.getInstance() unless the caller provides one.
 */
package com.vk.stat.model.builders.clips

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsClipsStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class ClipsEditorEventBuilder (
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
    clipsCreateContext: MobileOfficialAppsClipsStat.ClipsCreateContext,
    item: MobileOfficialAppsClipsStat.TypeClipEditorItem.Payload,
    stat: Stat = StatProvider.getInstance()
): ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(
        payload = MobileOfficialAppsClipsStat.TypeClipEditorItem.create(
            clipsCreateContext = clipsCreateContext,
            payload = item
        )
    ),
    stat
)
