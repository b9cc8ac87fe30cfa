/*
 * Wraps a clip publish item into a product action event for the given source screen.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsClipsStat
import com.vk.stat.scheme.SchemeStat

class ClipsPublishEventBuilder(
    screenSource: SchemeStat.EventScreen,
    item: MobileOfficialAppsClipsStat.TypeClipPublishItem
) : ProductActionEventBuilder(screenSource, SchemeStat.TypeAction.create(item))
