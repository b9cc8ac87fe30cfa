/*
 * Reports a recommended-themes onboarding item as a product action from the given screen, wrapped
 * in a TypeAction.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.CommonOnboardingRecomThemesStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class RecomThemesEventBuilder(fromScreen: MobileOfficialAppsCoreNavStat.EventScreen, item: CommonOnboardingRecomThemesStat.TypeRecomThemesItem) :
    ProductActionEventBuilder(fromScreen, SchemeStat.TypeAction.create(item = item))
