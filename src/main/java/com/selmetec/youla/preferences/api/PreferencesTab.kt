/*
 * Lists the three tabs that the preferences pager can show.
 */
package com.selmetec.youla.preferences.api

enum class PreferencesTab {

    TAB_FAVORITES,

    TAB_SAVED_SEARCHES,

    TAB_SUBSCRIPTIONS

}
