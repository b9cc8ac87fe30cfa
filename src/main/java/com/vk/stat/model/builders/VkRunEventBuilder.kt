/*
 * Wraps a TypeVkRunItem in a product action fixed to the MINI_APP event screen, leaving sending to
 * the inherited builder.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class VkRunEventBuilder(
    vkRunItem: SchemeStat.TypeVkRunItem
) : ProductActionEventBuilder(
    MobileOfficialAppsCoreNavStat.EventScreen.MINI_APP,
    SchemeStat.TypeAction.create(payload = vkRunItem)
)
