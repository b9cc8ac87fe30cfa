/*
 * Sends a mini app's scope request to one of two lazily created ScopesController instances: the
 * user one when no group id is given, the group one otherwise. A group request first loads the
 * group by id through the superapp API, so that the group's name can go into the title. Only after
 * that does it show the summary, and a load failure goes straight to the callback's error method.
 * Each controller is built once per holder and reused on later calls, keeping the app it was
 * created with.
 */
package com.vk.superapp.browser.internal.ui.scopes

import android.annotation.SuppressLint
import android.content.Context
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.browser.ui.router.VkWebAppPermissionCallback
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.browser.internal.data.GroupScopeType
import com.vk.superapp.browser.internal.data.UserScopeType

internal class ScopesHolder(val context: Context) {

    private var userController: ScopesController? = null
    private var groupController: ScopesController? = null

    fun requestScopes(
        scopesList: List<String>,
        groupId: Long?,
        app: WebApiApplication,
        callback: VkWebAppPermissionCallback
    ) {
        // No group id means user scopes, shown at once without any network call.
        if (groupId == null) {
            if (userController == null)
                userController = ScopesController(context, app, UserScopeType(app.title))
            userController?.showEditScopesSummary(context, scopesList, callback)
            return
        }

        return requestGroupScopes(scopesList, app, groupId, callback)
    }

    @SuppressLint("CheckResult")
    private fun requestGroupScopes(
        scopesList: List<String>,
        app: WebApiApplication,
        groupId: Long,
        callback: VkWebAppPermissionCallback
    ) {
        // The summary appears asynchronously, only after the group has loaded.
        superappApi.group.sendGroupsGetById(groupId)
            .subscribe({
                showGroupScopes(this, app, scopesList, callback, it)
            }, {
                handlePermissionError(callback, it)
            })
    }

    private fun showGroupScopes(
        holder: ScopesHolder,
        app: WebApiApplication,
        scopesList: List<String>,
        callback: VkWebAppPermissionCallback,
        group: WebGroup,
    ) {
        // On reuse, the existing controller's scope type is cast to GroupScopeType, which is the
        // only type this holder builds it with. Its title name is then replaced, so a request for
        // another group shows that group's name.
        val controller = holder.groupController
        if (controller == null)
            holder.groupController = ScopesController(holder.context, app, GroupScopeType(group.name))
        else
            (controller.scopeType as GroupScopeType).groupNameForTitle = group.name

        holder.groupController?.showEditScopesSummary(holder.context, scopesList, callback)
    }

    private fun handlePermissionError(callback: VkWebAppPermissionCallback, e: Throwable) {
        callback.onPermissionsError(e)
    }
}
