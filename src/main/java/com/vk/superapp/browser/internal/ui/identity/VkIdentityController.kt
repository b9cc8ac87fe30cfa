package com.vk.superapp.browser.internal.ui.identity

import androidx.fragment.app.Fragment

/**
 * Opens the identity (address, phone, e-mail cards) screens for a browser fragment and reports
 * what the user allowed a mini app to read.
 */
abstract class VkIdentityController(protected val hostFragment: Fragment) {

    abstract fun cardAccessStat(isAllow: Boolean, accessList: List<String>, appId: Long)

    abstract fun openIdentityEdit(identityContext: WebIdentityContext, type: String)

    abstract fun openIdentityList(identityContext: WebIdentityContext)
}
