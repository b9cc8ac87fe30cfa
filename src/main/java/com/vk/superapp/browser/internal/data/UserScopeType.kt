/*
 * User scope whose title formats the app-access request string with the app name given at
 * construction; getValue always returns user.
 */
package com.vk.superapp.browser.internal.data

import android.content.Context
import com.vk.superapp.browser.R

internal class UserScopeType(
    private val appNameForTitle: String,
) : ScopeType() {

    private final val type = "user"

    override fun getTitle(context: Context): String {
        return context.getString(
            R.string.vk_apps_request_access_title,
            appNameForTitle
        )
    }

    override fun getValue(): String {
        return type
    }
}
