/*
 * Answers a mini app's request for the user's phone number, with the same three outcomes as the
 * email command: fetch at once if the phone permission is held, fail with INACTIVE_SCREEN on a
 * background call, or otherwise ask the user. Unlike the email command, it builds the bottom sheet
 * itself from the activity's strings and a phone icon, so the whole flow needs the fragment to be
 * attached to an activity. The allow button stores the permission and then fetches, while disallow
 * or cancel reports USER_DENIED. A fetched number goes back as sign plus phone_number.
 */
package com.vk.superapp.browser.internal.commands

import androidx.fragment.app.Fragment
import com.vk.superapp.api.dto.account.AccountSignedResponse
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler.Permissions
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxAction
import com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxType
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

internal class VkUiGetPhoneNumberCommand(val fragment: Fragment) : VkUiBaseCommand() {
    /**
     * Set on each execute but read only when requestPhone runs, so a later execute before the user
     * answers changes which id is sent.
     */
    private var requestId: Long = 0

    override fun execute(data: String?) {
        requestId = data?.toLong() ?: 0

        // With no activity, execute does nothing at all: no fetch, no failure event and no
        // analytics, even when the permission is already held.
        fragment.activity?.let { activity ->
            if (permissionsHandler?.hasPermission(Permissions.PHONE) == true) {
                requestPhone()
            } else if (bridge?.isBackgroundCall() == true) {
                bridge?.sendEventFailed(JsApiMethodType.GET_PHONE_NUMBER, VkAppsErrors.Client.INACTIVE_SCREEN)
            } else {
                val sheetData = WebAppBottomSheetData.Builder()
                    .setIcon(com.vk.core.icons.sdk.generated.R.drawable.vk_icon_phone_outline_56)
                    .setTitle(activity.getString(R.string.vk_apps_permissions_phone_title))
                    .setMessage(activity.getString(R.string.vk_apps_permissions_phone_subtitle))
                    .setPositiveButton(
                        activity.getString(R.string.vk_apps_access_allow),
                        object : WebAppBottomSheetData.OnButtonClickedListener {
                            override fun onClicked() {
                                // The allow button acts only when a permissions handler exists;
                                // with none, it neither replies to the bridge nor logs ALLOW.
                                val observable = permissionsHandler?.addPermission(Permissions.PHONE)
                                if (observable != null) {
                                    disposables?.add(
                                        observable.subscribe(
                                            { requestPhone() },
                                            { error -> bridge?.sendEventFailed(JsApiMethodType.GET_PHONE_NUMBER, error) }
                                        )
                                    )
                                    // ALLOW is logged as soon as the subscription starts, before
                                    // the permission is known to be stored.
                                    analytics?.addSettingsBoxEvent(MiniAppSettingsBoxType.SETTINGS_BOX_GET_PHONE, MiniAppSettingsBoxAction.ALLOW)
                                }
                            }
                        }
                    )
                    .setNegativeButton(
                        activity.getString(R.string.vk_apps_access_disallow),
                        object : WebAppBottomSheetData.OnButtonClickedListener {
                            override fun onClicked() {
                                bridge?.sendEventFailed(JsApiMethodType.GET_PHONE_NUMBER, VkAppsErrors.Client.USER_DENIED)
                                analytics?.addSettingsBoxEvent(MiniAppSettingsBoxType.SETTINGS_BOX_GET_PHONE, MiniAppSettingsBoxAction.DENY)
                            }
                        }
                    )
                    .setOnCancelListener(
                        object : WebAppBottomSheetData.OnCancelListener {
                            // Dismissing the sheet counts as a denial, with the same event and
                            // analytics as the disallow button.
                            override fun onCancel() {
                                bridge?.sendEventFailed(JsApiMethodType.GET_PHONE_NUMBER, VkAppsErrors.Client.USER_DENIED)
                                analytics?.addSettingsBoxEvent(MiniAppSettingsBoxType.SETTINGS_BOX_GET_PHONE, MiniAppSettingsBoxAction.DENY)
                            }
                        }
                    )
                    .build()

                superappUiRouter.showBottomSheet(sheetData)
                // SHOW is logged right after the sheet is handed to the router, whichever button
                // is pressed later.
                analytics?.addSettingsBoxEvent(MiniAppSettingsBoxType.SETTINGS_BOX_GET_PHONE, MiniAppSettingsBoxAction.SHOW)
            }
        }
    }

    private fun requestPhone() {
        // Nothing is requested if disposables is null, since the safe call skips evaluating the
        // argument.
        disposables?.add(
            superappApi.account.sendAccountGetPhoneNumber(requestId)
                .subscribe({ response -> onPhoneResponse(this, response) }, { error -> onPhoneError(this, error) })
        )
    }

    private fun onPhoneResponse(command: VkUiGetPhoneNumberCommand, response: AccountSignedResponse) {
        command.bridge?.sendEventSuccess(
            JsApiMethodType.GET_PHONE_NUMBER,
            JSONObject().apply {
                put("sign", response.sign)
                // The response's data field is sent under phone_number, alongside its sign.
                put("phone_number", response.data)
            }
        )
    }

    private fun onPhoneError(command: VkUiGetPhoneNumberCommand, error: Throwable) {
        command.bridge?.sendEventFailed(JsApiMethodType.GET_PHONE_NUMBER, error)
    }
}
