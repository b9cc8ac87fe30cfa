/*
 * Handles the community-related JS bridge calls from a web app. Each entry point first passes the
 * call to bridge.onJsApiCalled and stops when it returns false, then forwards to the view, to
 * authDelegate or to a command. Group info takes the longest path: ids are parsed, fetched through
 * superappApi, then walked one by one so each private group gets a confirmation dialog before any
 * result is sent. The companion functions and confirmPrivateGroups pass the delegate along to
 * continue that walk.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.res.Resources
import android.text.TextUtils
import com.vk.core.extensions.getLongOrNull
import com.vk.core.extensions.getOptStringOrNull
import com.vk.core.util.toJSONArray
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.auth.js.bridge.api.JsAuthDelegate
import com.vk.superapp.js.bridge.Responses
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.browser.internal.bridges.ErrorCreator
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.events.AddToCommunity
import com.vk.superapp.js.bridge.events.EventNames
import kotlin.math.floor
import org.json.JSONObject

internal open class JsCommunityBridgeDelegate(
    protected open val bridge: JsVkBrowserCoreBridge,
    protected open val authDelegate: JsAuthDelegate,
) {

    fun delegateVKWebAppAddToCommunity(data: String?) {
        // The custom ErrorCreator wraps client errors for this call as AddToCommunity.Error under
        // the AddToCommunity event.
        if (bridge.onJsApiCalled(data, object : ErrorCreator {
                override val eventName: EventNames
                    get() = EventNames.AddToCommunity
                override fun wrapClientError(clientError: Responses.ClientError) = AddToCommunity.Error(clientError = clientError)
            })) {
            bridge.presenter?.view?.addToCommunity()
        }
    }

    fun delegateVKWebAppGetCommunityAuthToken(data: String) {
        val method = JsApiMethodType.GET_COMMUNITY_AUTH_TOKEN
        if (!bridge.onJsApiCalled(method, data)) return
        authDelegate.handleGetAuthTokenData(data, true, method)
    }

    fun delegateVKWebAppGetCommunityToken(data: String?) {
        val method = JsApiMethodType.GET_COMMUNITY_TOKEN
        if (!bridge.onJsApiCalled(method, data)) return
        // A null payload still passes onJsApiCalled, so it is rejected here with MISSING_PARAMS
        // rather than reaching authDelegate.
        if (data == null) {
            bridge.sendEventFailed(
                method,
                VkAppsErrors.Client.MISSING_PARAMS
            )
            return
        }
        authDelegate.handleGetAuthTokenData(data, true, method)
    }

    fun delegateVKWebAppGetGroupInfo(data: String?) {
        // A null payload returns silently before onJsApiCalled, so no failure event is sent to the
        // page.
        data ?: return
        if (!bridge.onJsApiCalled(JsApiMethodType.GET_GROUP_INFO, data)) return
        try {
            val obj = JSONObject(data)
            val id = obj.getLongOrNull("group_id")?.let { listOf(it) } ?: emptyList()
            // group_ids takes precedence over group_id: it is split on commas and trimmed, and
            // non-numeric parts are dropped, e.g. "12, abc,34" gives [12, 34]. If nothing parses,
            // the single group_id is used, and with neither the list is empty.
            val ids: List<Long> = (obj.getOptStringOrNull("group_ids")
                ?.split(",")
                ?.mapNotNull {
                    it.trim().toLongOrNull()
                }?.ifEmpty { null } ?: id)
            superappApi.group.sendGetGroupsShortInfo(ids)
                .subscribe(
                    { groupsShortInfo -> onGroupsShortInfoLoaded(this, bridge, groupsShortInfo) },
                    { sendGroupInfoError(bridge, it) }
                )
                .let { bridge.presenter?.view?.disposables?.add(it) }
        } catch (e: Exception) {
            bridge.sendEventFailed(
                JsApiMethodType.GET_GROUP_INFO,
                VkAppsErrors.Client.INVALID_PARAMS
            )
            WebLogger.e(e)
        }
    }

    fun delegateVKWebAppShowCommunityWidgetPreviewBox(data: String?) {
        if (!bridge.onJsApiCalled(
                JsApiMethodType.SHOW_COMMUNITY_WIDGET_PREVIEW_BOX,
                data
            )) return

        val presenter = bridge.presenter ?: return
        val webApp = presenter.optionalApp() ?: return
        // Null or empty data becomes an empty object, so the app fields below are sent even
        // without page parameters.
        val obj = if (TextUtils.isEmpty(data)) JSONObject() else JSONObject(data)
        obj.put("app_id", webApp.id)
        obj.put("app_name", webApp.title)
        // The icon is picked for a 48 dp width using the system density, e.g. density 2.625 gives
        // floor(126.0) = 126 px.
        obj.put(
            "app_icon", webApp.icon.getImageByWidth(
                floor(48.0 * Resources.getSystem().displayMetrics.density).toInt()
            ).url
        )
        presenter.commandsController?.getCmd(VkUiCommand.COMMUNITY_WIDGET_PREVIEW_BOX)
            ?.execute(obj.toString())
    }

    companion object {

        /**
         * The isClosed value that marks a group as private and requires a confirmation dialog.
         */
        @Deprecated("")
        const val GROUP_PRIVATE_STATUS = 2

        private fun sendGroupInfoError(
            bridge: JsVkBrowserCoreBridge,
            it: Throwable
        ) {
            bridge.sendEventFailed(JsApiMethodType.GET_GROUP_INFO, it)
        }

        private fun onGroupsShortInfoLoaded(
            self: JsCommunityBridgeDelegate,
            bridge: JsVkBrowserCoreBridge,
            groupsShortInfo: List<WebGroupShortInfo>
        ) {
            self.confirmPrivateGroups(
                startIndex = 0,
                groups = groupsShortInfo,
                confirmedGroups = emptyList(),
                onFinish = { confirmedGroups ->
                    sendGroupsInfo(groupsShortInfo, bridge, self, confirmedGroups)
                }
            )
        }

        private fun sendGroupsInfo(
            groupsShortInfo: List<WebGroupShortInfo>,
            bridge: JsVkBrowserCoreBridge,
            self: JsCommunityBridgeDelegate,
            confirmedGroups: List<WebGroupShortInfo>,
        ) {
            // A decline on any private group ends the walk with an empty list, which is reported
            // here as USER_DENIED.
            if (groupsShortInfo.any { it.isClosed == GROUP_PRIVATE_STATUS } && confirmedGroups.isEmpty()) {
                bridge.sendEventFailed(JsApiMethodType.GET_GROUP_INFO, VkAppsErrors.Client.USER_DENIED)
            } else {
                val data = confirmedGroups
                    .map { it.toJson(self.bridge.presenter?.requireApp()?.authorOwnerId == -it.info.id) }
                // Reached when no group ids were resolved or the server returned no groups.
                if (data.isEmpty()) {
                    bridge.sendEventFailed(JsApiMethodType.GET_GROUP_INFO, VkAppsErrors.Client.INVALID_PARAMS)
                    return
                }
                // One group is sent as its own object, while several are wrapped as {"result":
                // [...]}.
                self.bridge.sendEventSuccess(
                    JsApiMethodType.GET_GROUP_INFO,
                    if (data.size > 1) JSONObject().put("result", data.toJSONArray()) else data[0]
                )
            }
        }

        private fun onPrivateGroupConfirmed(
            delegate: JsCommunityBridgeDelegate,
            startIndex: Int,
            groups: List<WebGroupShortInfo>,
            confirmedGroups: List<WebGroupShortInfo>,
            group: WebGroupShortInfo,
            onFinish: (List<WebGroupShortInfo>) -> Unit,
            confirmed: Boolean
        ) {
            // Confirming appends the group and moves to the next index. Declining drops everything
            // collected so far and finishes at once, so no dialogs are shown for the remaining
            // groups.
            if (confirmed) {
                delegate.confirmPrivateGroups(
                    startIndex + 1,
                    groups,
                    confirmedGroups + group,
                    onFinish
                )
            } else {
                onFinish(emptyList())
            }
        }
    }

    private fun confirmPrivateGroups(
        startIndex: Int,
        groups: List<WebGroupShortInfo>,
        confirmedGroups: List<WebGroupShortInfo>,
        onFinish: (List<WebGroupShortInfo>) -> Unit
    ) {
        // Past the last index, the collected groups go to onFinish; an empty input finishes
        // immediately.
        if (startIndex > groups.lastIndex) {
            onFinish(confirmedGroups)
            return
        }
        val group = groups[startIndex]

        // Non-private groups are appended without asking. A private group waits for its dialog
        // callback, so dialogs appear one at a time. E.g. [open A, private B, open C] shows one
        // dialog: yes yields [A, B, C] and no yields [].
        when (group.isClosed) {
            GROUP_PRIVATE_STATUS -> bridge.presenter?.view?.showPrivateGroupConfirmDialog(group) { confirmed ->
                onPrivateGroupConfirmed(this, startIndex, groups, confirmedGroups, group, onFinish, confirmed)
            }
            else -> confirmPrivateGroups(
                startIndex + 1,
                groups,
                confirmedGroups + group,
                onFinish
            )
        }
    }
}
