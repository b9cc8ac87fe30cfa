/*
 * Handles the bridge's leave-group request in stages. execute reads "group_id", requestGroupInfo
 * fetches the group's short info, and showConfirmDialog decides from it. For a member, a bottom
 * sheet asks for confirmation, and only its positive button calls leaveGroup to send the leave
 * request. For a non-member, success is reported without any request. Each subscription is added
 * to the shared disposables.
 */
package com.vk.superapp.browser.internal.commands

import android.annotation.SuppressLint
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import org.json.JSONObject

class VkUiLeaveGroupCommand : VkUiBaseCommand() {

    @SuppressLint("CheckResult")
    fun leaveGroup(groupId: Long) {
        // A true result is sent as {"result": true}. False maps to UNKNOWN_ERROR, and a failed
        // call forwards its error.
        superappApi.group.sendGroupsLeave(groupId)
            .subscribe({ isOk ->
                if (isOk) {
                    bridge?.sendEventSuccess(JsApiMethodType.LEAVE_GROUP, JSONObject().put("result", true))
                } else {
                    bridge?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.UNKNOWN_ERROR)
                }
            }) {
                bridge?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, it)
            }
            .also { disposables?.add(it) }
    }

    override fun execute(data: String?) {
        data ?: return
        try {
            val params = JSONObject(data)
            // Malformed JSON or a missing or non-numeric "group_id" is caught below and reported
            // as INVALID_PARAMS.
            val groupId = params.getLong("group_id")

            requestGroupInfo(groupId)
        } catch (ex: Exception) {
            bridge?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.INVALID_PARAMS)
            WebLogger.e(ex)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestGroupInfo(groupId: Long) {
        // An error here is forwarded to the bridge as the failure reason, and no dialog is shown.
        superappApi.group.sendGetGroupShortInfo(groupId)
            .subscribe({ groupInfo ->
                showConfirmDialog(groupInfo)
            }) { error ->
                bridge?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, error)
            }
            .also { disposables?.add(it) }
    }

    private fun showConfirmDialog(webGroupShortInfo: WebGroupShortInfo) {
        // Membership is tested as the value 1, so any other value takes the non-member branch.
        if (webGroupShortInfo.isMember == 1) {
            bridge?.context?.let {
                val data = WebAppBottomSheetData.Builder()
                    .setIcon(webGroupShortInfo.photo.getImageByWidth(200)?.url, true)
                    .setTitle(webGroupShortInfo.info.name)
                    .setMessage(it.getString(R.string.vk_apps_leave_group_subtitle))
                    .setPositiveButton(it.getString(R.string.vk_apps_leave_group), object : WebAppBottomSheetData.OnButtonClickedListener {
                        override fun onClicked() {
                            leaveGroup(webGroupShortInfo.info.id)
                        }
                    })
                    .setNegativeButton(it.getString(R.string.vk_apps_cancel_request), object : WebAppBottomSheetData.OnButtonClickedListener {
                        override fun onClicked() {
                            // Both the cancel button and dismissing the sheet report USER_DENIED,
                            // so the page gets a reply in either case.
                            bridge?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.USER_DENIED)
                        }
                    })
                    .setOnCancelListener(object : WebAppBottomSheetData.OnCancelListener {
                        override fun onCancel() {
                            bridge?.sendEventFailed(JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.USER_DENIED)
                        }
                    })
                    .build()
                superappUiRouter.showBottomSheet(data)
            }
        } else {
            // A non-member gets the same success payload as a completed leave, without calling the
            // leave API.
            bridge?.sendEventSuccess(JsApiMethodType.LEAVE_GROUP, JSONObject().put("result", true))
        }
    }
}
