/*
 * Wraps any TypeAction payload in a product action fixed to MINI_APP; unlike VkDatingEventBuilder,
 * it is not limited to one payload type.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class VkDatingNotificationEventBuilder(
    item: SchemeStat.TypeAction.Payload
) : ProductActionEventBuilder(
    MobileOfficialAppsCoreNavStat.EventScreen.MINI_APP,
    SchemeStat.TypeAction.create(payload = item)
)
