package com.vk.auth.main

/**
 * Why the user is sent to support from the sign-in flow; [reason] is what the support page is
 * opened with.
 */
data class SupportReason(val reason: String)
