/*
 * Passes the source screen and a push event item to the product action base builder. The item
 * comes from the pushes scheme rather than the audio one, and SchemeStat.TypeAction.create wraps
 * it as pushEventItem.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.MobileOfficialAppsCorePushesStat
import com.vk.stat.scheme.SchemeStat

class MusicHeadphoneNotificationEventBuilder(
    sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    payload: MobileOfficialAppsCorePushesStat.TypePushEventItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(pushEventItem = payload))
