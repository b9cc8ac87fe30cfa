/*
 * Delay and saved-state keys used by VkAuthRouterImpl's blocked-account flow.
 */
package com.selmetec.youla.auth.login.vk

internal const val SUPPORT_SHEET_DELAY = 10L
internal const val AUTH_ROUTER_DATA = "SS_AUTH_ROUTER_DATA"
internal const val AUTH_ROUTER_FINISH_ON_CREATE = "SS_FINISH_ON_CREATE"
