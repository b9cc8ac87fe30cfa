/*
 * Answers a mini app's request for the user's email address. If the email permission is already
 * held, it fetches the email at once. If the bridge reports a background call, it fails with
 * INACTIVE_SCREEN. Otherwise it opens a confirmation screen and acts on the user's choice:
 * allowing stores the permission and then fetches, while declining or dismissing reports
 * USER_DENIED. A fetched email goes back to the bridge with its signature, and a request error
 * goes back as a failure.
 */
package com.vk.superapp.browser.internal.commands

import androidx.fragment.app.Fragment
import com.vk.superapp.api.dto.account.AccountSignedResponse
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler.Permissions
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxAction
import com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxType
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

internal class VkUiGetEmailCommand(val fragment: Fragment) : VkUiBaseCommand() {
    /**
     * Read when the email is requested, not when execute runs, so if execute is called again while
     * the confirmation screen is open, the later value is the one sent.
     */
    private var requestId: Long = 0

    override fun execute(data: String?) {
        // Null data gives 0, and "42" gives 42.
        requestId = data?.toLong() ?: 0

        // A null permissions handler yields null here, which the == true check treats as not
        // granted.
        if (permissionsHandler?.hasPermission(Permissions.EMAIL) == true) {
            requestEmail()
        } else if (bridge?.isBackgroundCall() == true) {
            bridge?.sendEventFailed(JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.INACTIVE_SCREEN)
        } else {
            superappUiRouter.openConfirmationScreen(
                SuperappUiRouterBridge.ClientPermission.Email,
                object : WebAppBottomSheetData.OnClickListener {
                    override fun onPositive() {
                        val observable = permissionsHandler?.addPermission(Permissions.EMAIL)
                        if (observable != null) {
                            // Because of the safe call, a null disposables skips the subscription
                            // entirely, so the permission is neither stored nor the email fetched,
                            // though ALLOW is still logged below.
                            disposables?.add(
                                observable.subscribe(
                                    { requestEmail() },
                                    { error -> bridge?.sendEventFailed(JsApiMethodType.GET_EMAIL, error) }
                                )
                            )
                            analytics?.addSettingsBoxEvent(MiniAppSettingsBoxType.SETTINGS_BOX_GET_EMAIL, MiniAppSettingsBoxAction.ALLOW)
                        }
                    }

                    override fun onNegative() {
                        bridge?.sendEventFailed(JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.USER_DENIED)
                        analytics?.addSettingsBoxEvent(MiniAppSettingsBoxType.SETTINGS_BOX_GET_EMAIL, MiniAppSettingsBoxAction.DENY)
                    }

                    // Dismissing the screen is reported the same way as declining.
                    override fun onCancel() {
                        bridge?.sendEventFailed(JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.USER_DENIED)
                        analytics?.addSettingsBoxEvent(MiniAppSettingsBoxType.SETTINGS_BOX_GET_EMAIL, MiniAppSettingsBoxAction.DENY)
                    }
                }
            )
            analytics?.addSettingsBoxEvent(MiniAppSettingsBoxType.SETTINGS_BOX_GET_EMAIL, MiniAppSettingsBoxAction.SHOW)
        }
    }

    private fun requestEmail() {
        // Because of the safe call, a null disposables means the API call is never made and the
        // bridge gets no reply.
        disposables?.add(
            superappApi.account.sendAccountGetEmail(requestId)
                .subscribe({ response -> onEmailResponse(this, response) }, { error -> onEmailError(this, error) })
        )
    }

    private fun onEmailResponse(command: VkUiGetEmailCommand, response: AccountSignedResponse) {
        command.bridge?.sendEventSuccess(
            JsApiMethodType.GET_EMAIL,
            JSONObject().apply {
                put("sign", response.sign)
                put("email", response.data)
            }
        )
    }

    private fun onEmailError(command: VkUiGetEmailCommand, error: Throwable) {
        command.bridge?.sendEventFailed(JsApiMethodType.GET_EMAIL, error)
    }
}
