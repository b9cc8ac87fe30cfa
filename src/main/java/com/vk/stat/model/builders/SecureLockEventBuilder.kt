/*
 * Reports a secure lock entrance item as a product action from the given screen, wrapped in a
 * TypeAction.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.MobileOfficialAppsCoreSecureStat
import com.vk.stat.scheme.SchemeStat

class SecureLockEventBuilder(fromScreen: MobileOfficialAppsCoreNavStat.EventScreen, item: MobileOfficialAppsCoreSecureStat.TypeSecureLockEntranceItem) :
    ProductActionEventBuilder(fromScreen, SchemeStat.TypeAction.create(item = item))
