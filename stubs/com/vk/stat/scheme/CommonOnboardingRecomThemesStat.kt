// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.CommonOnboardingRecomThemesStat): the recommended-themes action item, without the generated fields.
package com.vk.stat.scheme

interface CommonOnboardingRecomThemesStat {
    class TypeRecomThemesItem : SchemeStat.TypeAction.Payload
}
