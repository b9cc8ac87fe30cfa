/*
 * Handles the web app's JOIN_GROUP request for the logged-in user. Control runs execute,
 * checkMembership, onMembershipChecked, loadGroup, onGroupLoaded, confirmation screen, joinGroup,
 * and each step starts an async API call whose subscription is added to disposables and whose
 * callbacks continue the chain or end it. A user who is already a member gets result true with no
 * prompt. Invalid input, closed groups, a refusal and API errors all end as a failed JOIN_GROUP
 * event.
 */
package com.vk.superapp.browser.internal.commands

import androidx.fragment.app.Fragment
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.bridges.superappNotification
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

internal class VkUiJoinGroupCommand(val fragment: Fragment) : VkUiBaseCommand() {

    /**
     * The only success reply, used both for existing members and after a completed join.
     */
    private fun sendJoinResult() {
        bridge?.sendEventSuccess(JsApiMethodType.JOIN_GROUP,
            JSONObject().apply {
                put("result", true)
            })
    }

    /**
     * Membership ends the flow early, so the group is loaded and the prompt shown only for
     * non-members.
     */
    private fun onMembershipChecked(groupId: Long, isMember: Boolean) {
        if (isMember) {
            sendJoinResult()
        } else {
            loadGroup(groupId)
        }
    }

    private fun onMembershipError(throwable: Throwable) {
        // An API error with code 15 is reported as INVALID_PARAMS; any other error is passed
        // through unchanged.
        if (throwable is VKApiExecutionException && throwable.code == 15) {
            bridge?.sendEventFailed(JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.INVALID_PARAMS)
        } else {
            bridge?.sendEventFailed(JsApiMethodType.JOIN_GROUP, throwable)
        }
    }

    private fun checkMembership(groupId: Long) {
        // Membership is checked for the user id held by superappAuth, not for an id from the
        // request.
        val currentUserId = superappAuth.getAuth().userId

        disposables?.add(superappApi.group
            .sendGroupsIsMember(groupId, currentUserId)
            .subscribe(
                { isMember -> onMembershipChecked(groupId, isMember) },
                { throwable -> onMembershipError(throwable) }
            )
        )
    }

    private fun onGroupLoaded(group: WebGroup) {
        // Closed groups are rejected with INVALID_PARAMS before any prompt is shown.
        if (group.isClosed) {
            bridge?.sendEventFailed(JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.INVALID_PARAMS)
        } else {
            superappUiRouter.openConfirmationScreen(
                SuperappUiRouterBridge.ClientPermission.GroupJoin(group),
                object : WebAppBottomSheetData.OnClickListener {
                    override fun onPositive() {
                        // joinGroup only starts the async request, so "allow" is logged before the
                        // join completes or fails.
                        joinGroup(group)
                        analytics?.addSettingsBoxEvent(
                            "join_group",
                            "allow"
                        )
                    }

                    // Negative and cancel produce the same USER_DENIED reply and "deny" event.
                    override fun onNegative() {
                        bridge?.sendEventFailed(
                            JsApiMethodType.JOIN_GROUP,
                            VkAppsErrors.Client.USER_DENIED
                        )
                        analytics?.addSettingsBoxEvent(
                            "join_group",
                            "deny"
                        )
                    }

                    override fun onCancel() {
                        bridge?.sendEventFailed(
                            JsApiMethodType.JOIN_GROUP,
                            VkAppsErrors.Client.USER_DENIED
                        )
                        analytics?.addSettingsBoxEvent(
                            "join_group",
                            "deny"
                        )
                    }
                }
            )
            // Logged once the screen opens, so each prompt yields "show" followed by "allow" or
            // "deny".
            analytics?.addSettingsBoxEvent(
                "join_group",
                "show"
            )
        }
    }

    private fun onLoadError(throwable: Throwable) {
        bridge?.sendEventFailed(JsApiMethodType.JOIN_GROUP, throwable)
    }

    private fun loadGroup(groupId: Long) {
        disposables?.add(superappApi
            .group
            .sendGroupsGetById(groupId)
            .subscribe(
                { group -> onGroupLoaded(group) },
                { throwable -> onLoadError(throwable) }
            )
        )
    }

    private fun onJoinSuccess(aBoolean: Boolean) {
        sendJoinResult()
    }

    private fun onJoinError(throwable: Throwable) {
        bridge?.sendEventFailed(JsApiMethodType.JOIN_GROUP, throwable)
    }

    /**
     * Internal rather than private, so code in the same module can join a group directly, skipping
     * the membership check and the prompt.
     */
    internal fun joinGroup(group: WebGroup) {
        disposables?.add(
            superappApi.group
                .sendGroupsJoin(group.id, false)
                .doOnNext { superappNotification?.notifyGroupsUpdated() }
                .subscribe(
                    { aBoolean -> onJoinSuccess(aBoolean) },
                    { throwable -> onJoinError(throwable) }
                )
        )
    }

    override fun execute(data: String?) {
        try {
            // Null data becomes "{}", so it ends in MISSING_PARAMS rather than the JSONException
            // path.
            val jsonObject = JSONObject(data ?: "{}")

            when {
                !jsonObject.has("group_id") -> {
                    bridge?.sendEventFailed(
                        JsApiMethodType.JOIN_GROUP,
                        VkAppsErrors.Client.MISSING_PARAMS
                    )
                    return
                }
                // Zero passes and only negatives are rejected; e.g. -5 gives INVALID_PARAMS, while
                // a non-numeric value makes getLong throw and lands in the catch below.
                jsonObject.getLong("group_id") < 0 -> {
                    bridge?.sendEventFailed(
                        JsApiMethodType.JOIN_GROUP,
                        VkAppsErrors.Client.INVALID_PARAMS
                    )
                    return
                }
                else -> {
                    checkMembership(jsonObject.getLong("group_id"))
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON or a group_id that cannot be read as a long.
            bridge?.sendEventFailed(JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

}
