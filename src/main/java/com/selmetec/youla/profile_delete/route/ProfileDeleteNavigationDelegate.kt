package com.selmetec.youla.profile_delete.route

import android.content.Context

/**
 * RouterDelegate for navigation from profile feature to another one
 */
interface ProfileDeleteNavigationDelegate {

    /**
     * Support screen
     */
    fun openContactSupport()

    /**
     * Phone change screen
     */
    fun openPhoneChangeFlow(context: Context)
}
