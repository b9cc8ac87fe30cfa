/*
 * Wraps a bridge payload in a product action whose screen is GAME when isHtmlGame is true and
 * MINI_APP otherwise.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class VkBridgeEventBuilder(
    item: SchemeStat.TypeAction.Payload,
    isHtmlGame: Boolean
) : ProductActionEventBuilder(
    if (isHtmlGame) MobileOfficialAppsCoreNavStat.EventScreen.GAME else MobileOfficialAppsCoreNavStat.EventScreen.MINI_APP,
    SchemeStat.TypeAction.create(payload = item)
)
