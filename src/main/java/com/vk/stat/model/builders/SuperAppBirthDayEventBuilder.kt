/*
 * Wraps a birthday-present payload in a product action tied to the SUPER_APP_BIRTHDAY_PRESENT
 * event screen, leaving sending to the inherited builder.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class SuperAppBirthDayEventBuilder(
    payload: SchemeStat.TypeSuperappBirthdayPresentItem
) : ProductActionEventBuilder(
    MobileOfficialAppsCoreNavStat.EventScreen.SUPER_APP_BIRTHDAY_PRESENT,
    SchemeStat.TypeAction.create(payload = payload)
)
