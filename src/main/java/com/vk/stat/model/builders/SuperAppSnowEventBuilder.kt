/*
 * Wraps a snow payload in a product action fixed to the SUPER_APP event screen, leaving sending to
 * the inherited builder.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class SuperAppSnowEventBuilder(
    payload: SchemeStat.TypeSuperappSnowItem
) : ProductActionEventBuilder(
    MobileOfficialAppsCoreNavStat.EventScreen.SUPER_APP,
    SchemeStat.TypeAction.create(payload = payload)
)
