// Stand-in for the maker's mini-app model com.vk.external.miniapp.net.app.AppFields, from its caller: the app fields an apps.get request asks
// for; [value] is the field's API name (the constant's name in lower case).
package com.vk.external.miniapp.net.app

enum class AppFields {
    TITLE,
    LEGAL_INFO,
    GENRE,
    ICON_278,
    SCREENSHOTS,
    DESCRIPTION,
    RIGHTS,
    FRIENDS_USE_APP,
    MEMBERS_COUNT,
    IS_NEED_TO_SHOW_LAUNCH_SCREEN,
    SCREEN_ORIENTATION;

    val value: String get() = name.lowercase()
}
