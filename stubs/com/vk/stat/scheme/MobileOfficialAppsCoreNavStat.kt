// Stand-in for the maker's generated stat scheme part (com.vk.stat.scheme.MobileOfficialAppsCoreNavStat): the screens the stat code names.
package com.vk.stat.scheme

interface MobileOfficialAppsCoreNavStat {
    enum class EventScreen { NOWHERE, GAME, MINI_APP, PLAYER, PROFILE, SUPER_APP, SUPER_APP_BIRTHDAY_PRESENT, VK_PAY_CHECKOUT }
}
