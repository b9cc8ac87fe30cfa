package com.selmetec.youla.auth.login.vk

private const val SUPPORT_SHEET_DELAY = 10L
private const val AUTH_ROUTER_DATA = "SS_AUTH_ROUTER_DATA"
private const val AUTH_ROUTER_FINISH_ON_CREATE = "SS_FINISH_ON_CREATE"
