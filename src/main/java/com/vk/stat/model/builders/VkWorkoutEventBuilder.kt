/*
 * Wraps a TypeVkWorkoutItem in a product action fixed to the MINI_APP screen, like the other
 * mini-app builders here.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class VkWorkoutEventBuilder(
    vkWorkoutItem: SchemeStat.TypeVkWorkoutItem
) : ProductActionEventBuilder(
    MobileOfficialAppsCoreNavStat.EventScreen.MINI_APP,
    SchemeStat.TypeAction.create(payload = vkWorkoutItem)
)
