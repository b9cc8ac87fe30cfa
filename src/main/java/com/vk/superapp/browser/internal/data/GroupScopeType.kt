/*
 * Group scope whose title formats the group-access request string with groupNameForTitle, read at
 * each getTitle call; getValue always returns group.
 */
package com.vk.superapp.browser.internal.data

import android.content.Context
import com.vk.superapp.browser.R

internal class GroupScopeType(
    var groupNameForTitle: String
) : ScopeType() {

    private final val type = "group"

    override fun getTitle(context: Context): String {
        return context.getString(
            R.string.vk_apps_app_request_group_access_title,
            groupNameForTitle
        )
    }

    override fun getValue(): String {
        return type
    }
}
