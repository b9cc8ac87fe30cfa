/*
 * Wraps snowball events in a product action fixed to the PROFILE screen rather than a super-app
 * screen, leaving sending to the inherited builder.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class SuperAppSnowballEventBuilder(
    payload: SchemeStat.TypeSnowballEvents
) : ProductActionEventBuilder(
    MobileOfficialAppsCoreNavStat.EventScreen.PROFILE,
    SchemeStat.TypeAction.create(payload = payload)
)
