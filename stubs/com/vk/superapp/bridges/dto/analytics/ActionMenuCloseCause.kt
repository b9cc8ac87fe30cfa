// Stand-in for the maker's SDK analytics type com.vk.superapp.bridges.dto.analytics.ActionMenuCloseCause: why the mini-app menu closed.
package com.vk.superapp.bridges.dto.analytics

enum class ActionMenuCloseCause {
    ABOUT_SCREEN,
    ADD_TO_HOME_SCREEN,
    CLEAR_CACHE,
    COPY,
    DELETE,
    PIP_MODE,
    REMOVE_FROM_FAVORITES,
    REPORT,
    SHARE,
}
