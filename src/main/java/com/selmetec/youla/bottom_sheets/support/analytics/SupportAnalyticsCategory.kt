/*
 * Lists the places support can be reached from, each paired with a fixed lowercase label.
 */
package com.selmetec.youla.bottom_sheets.support.analytics

enum class SupportAnalyticsCategory(val label: String) {

    CHAT("chat"),
    MENU("menu"),
    PRODUCT("product"),
    MY_PROFILE("my_profile"),
    AUTHORIZATION("authorization"),
    BLOCKED_ACCOUNT("blocked_account")
}
