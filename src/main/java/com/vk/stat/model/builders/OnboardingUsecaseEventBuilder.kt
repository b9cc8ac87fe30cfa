/*
 * Sends an onboarding use-case item as a product action, wrapping it in a TypeAction tied to the
 * screen it came from.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class OnboardingUsecaseEventBuilder(fromScreen: MobileOfficialAppsCoreNavStat.EventScreen, item: SchemeStat.TypeOnboardingUsecasesItem) : ProductActionEventBuilder(fromScreen, SchemeStat.TypeAction.create(item = item))
