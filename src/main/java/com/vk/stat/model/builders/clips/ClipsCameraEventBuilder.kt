/*
 * Records a clip camera action. The camera payload is combined with the creation context by
 * TypeClipCameraItem.create, wrapped in a TypeAction, and handed with the source screen to
 * ProductActionEventBuilder. No Stat argument is passed.
 */
package com.vk.stat.model.builders.clips

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsClipsStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class ClipsCameraEventBuilder(
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
    clipsCreateContext: MobileOfficialAppsClipsStat.ClipsCreateContext,
    item: MobileOfficialAppsClipsStat.TypeClipCameraItem.Payload
): ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(
        payload = MobileOfficialAppsClipsStat.TypeClipCameraItem.create(
            clipsCreateContext = clipsCreateContext,
            payload = item
        )
    )
)
