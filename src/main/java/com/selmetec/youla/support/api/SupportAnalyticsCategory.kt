/*
 * Fixed set of support analytics categories, each carrying its lowercase label string.
 */
package com.selmetec.youla.support.api

enum class SupportAnalyticsCategory(val label: String) {
    CHAT("chat"),
    MENU("menu"),
    PRODUCT("product"),
    MY_PROFILE("my_profile"),
    AUTHORIZATION("authorization"),
    BLOCKED_ACCOUNT("blocked_account")
}
