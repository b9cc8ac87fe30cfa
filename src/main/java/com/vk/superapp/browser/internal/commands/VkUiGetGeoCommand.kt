/*
 * Answers the web app's GET_GEODATA request with the device location. execute picks one of two
 * paths: the "from_vk_pay" payload never prompts and reads the location only if location
 * permissions are already held, while any other payload is parsed as JSON for wait_for_result,
 * goes through the system permission request, then showGeoBottomSheet either fetches the location
 * at once or first shows a confirmation screen. requestLocation subscribes to the location bridge
 * and routes each fix to sendLocation and each error to sendUnavailable. The fromVkPay field, set
 * on every execute, decides the reply format used later by these asynchronous callbacks.
 */
package com.vk.superapp.browser.internal.commands

import android.location.Location
import androidx.fragment.app.Fragment
import com.vk.permission.PermissionHelper
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.superappLocationBridge
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.utils.VkUiPermissionsHandler
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

internal class VkUiGetGeoCommand(
    private val fragment: Fragment,
    private val appId: Long,
    private val appName: String
) : VkUiBaseCommand() {

    /**
     * Set on each execute and read by sendLocation and sendUnavailable, so it selects 1/0 versus
     * true/false for "available"; a second execute before a fix arrives changes the format of the
     * pending reply.
     */
    private var fromVkPay = false

    private fun sendLocation(location: Location) {
        // Zero coordinates are treated as an unavailable location
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            sendUnavailable()
        } else {
            // Without an attached bridge the location is dropped and nothing is sent.
            bridge?.let {
                val json = JSONObject()

                // VK Pay callers get "available" as 1 instead of true, and the other fields are
                // the same, e.g. {"available":1,"lat":55.7,"long":37.6,"accuracy":20.0}.
                if (fromVkPay) {
                    json.put("available", 1)
                } else {
                    json.put("available", true)
                }

                json.put("lat", location.latitude)
                json.put("long", location.longitude)
                json.put("accuracy", location.accuracy)

                it.sendEventSuccess(JsApiMethodType.GET_GEODATA, json)
            }
        }
    }

    private fun sendUnavailable() {
        // Unavailability goes out as a success event carrying available false or 0, not as a
        // failure, so the web app has to check the flag.
        val bridge = bridge ?: return

        if (fromVkPay) {
            val json = JSONObject().apply {
                put("available", 0)
            }
            bridge.sendEventSuccess(JsApiMethodType.GET_GEODATA, json)
        } else {
            val json = JSONObject().apply {
                put("available", false)
            }
            bridge.sendEventSuccess(JsApiMethodType.GET_GEODATA, json)
        }
    }

    /**
     * Every location error, whatever its type, becomes the same "unavailable" success reply rather
     * than a failed event.
     */
    private fun onLocationError(throwable: Throwable) {
        sendUnavailable()
    }

    private fun requestLocation(waitForResult: Boolean) {
        val context = fragment.activity
        // wait_for_result true uses the plain high-accuracy request; false uses the fast variant,
        // which is passed 3000L.
        val observable = if (waitForResult) {
            superappLocationBridge.getCurrentLocationHighAccuracy(
                context
            )
        } else {
            superappLocationBridge.getCurrentLocationHighAccuracyFast(
                context,
                3000L
            )
        }
        // The subscription is added to the shared disposables next to the command's other pending
        // requests.
        disposables?.add(
            observable.subscribe(
                { onNext -> sendLocation(onNext) },
                { onError -> onLocationError(onError) })
        )
    }

    /**
     * execute passes accessLocation as needShow, so true means permission was held before the
     * system request and the location is fetched without the confirmation screen, while false
     * shows that screen first.
     */
    private fun showGeoBottomSheet(
        needShow: Boolean,
        checkBackground: Boolean,
        waitForResult: Boolean
    ) {
        val activity = fragment.activity
        // The activity may have gone while the system permission dialog was open; then the request
        // fails with UNKNOWN_ERROR and no location is read.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            bridge?.sendEventFailed(JsApiMethodType.GET_GEODATA, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }
        if (needShow) {
            requestLocation(waitForResult)
        } else {
            val allow = if (checkBackground) {
                // The bridge decides whether the prompt may be shown; a null bridge yields false,
                // and then no screen is opened.
                bridge?.checkForBackgroundWork(JsApiMethodType.GET_GEODATA) ?: false
            } else {
                true
            }

            if (allow) {
                superappUiRouter.openConfirmationScreen(
                    SuperappUiRouterBridge.ClientPermission.Location,
                    object : WebAppBottomSheetData.OnClickListener {
                        override fun onPositive() {
                            // The "allow" event and the subscription happen only when
                            // permissionsHandler and the stream it returns are both non-null.
                            permissionsHandler?.addPermission(VkUiPermissionsHandler.Permissions.GEO)
                                ?.let {
                                    disposables?.add(
                                        it.subscribe(
                                            { result -> onPermissionGranted(waitForResult, result) },
                                            { error -> sendPermissionError(error) }
                                        )
                                    )
                                    analytics?.addSettingsBoxEvent(
                                        "get_geodata",
                                        "allow"
                                    )
                                }
                        }

                        // Negative and cancel both reply USER_DENIED and log "deny", so the web
                        // app cannot tell them apart.
                        override fun onNegative() {
                            bridge?.sendEventFailed(
                                JsApiMethodType.GET_GEODATA,
                                VkAppsErrors.Client.USER_DENIED
                            )
                            analytics?.addSettingsBoxEvent(
                                "get_geodata",
                                "deny"
                            )
                        }

                        override fun onCancel() {
                            bridge?.sendEventFailed(
                                JsApiMethodType.GET_GEODATA,
                                VkAppsErrors.Client.USER_DENIED
                            )
                            analytics?.addSettingsBoxEvent(
                                "get_geodata",
                                "deny"
                            )
                        }

                        // Once the permission stream emits, the location is fetched with the
                        // waitForResult of the original request.
                        private fun onPermissionGranted(
                            waitForResult: Boolean,
                            aBoolean: Boolean
                        ) {
                            requestLocation(waitForResult)
                        }

                        // Permission stream errors are forwarded as the throwable itself, unlike
                        // location errors, which become "unavailable".
                        private fun sendPermissionError(throwable: Throwable) {
                            bridge?.sendEventFailed(
                                JsApiMethodType.GET_GEODATA,
                                throwable
                            )
                        }
                    }
                )
                // Logged as soon as the screen opens, before the user picks anything.
                analytics?.addSettingsBoxEvent(
                    "get_geodata",
                    "show"
                )
            }
        }
    }

    override fun execute(data: String?) {
        // Examples: "from_vk_pay" gives fromVkPay true and waitForResult false;
        // {"wait_for_result":true} gives true; null data gives false.
        fromVkPay = data == "from_vk_pay"
        val waitForResult = if (data != null && !fromVkPay) {
            JSONObject(data).optBoolean("wait_for_result", false)
        } else {
            false
        }

        if (fromVkPay) {
            val activity = fragment.activity
            val accessLocation = activity?.let {
                PermissionHelper.allPermissionGranted(
                    it,
                    PermissionHelper.requiredLocationPermissions
                )
            }

            // accessLocation is null when there is no activity, and == true treats that null like
            // a denied permission.
            if (accessLocation == true) {
                requestLocation(waitForResult)
            } else {
                sendUnavailable()
            }
        } else {
            val context = fragment.activity
            val bridge = bridge
            // Without an activity there is no context for the permission request or the dialog
            // text, so the call fails with UNKNOWN_ERROR.
            if (context == null) {
                bridge?.sendEventFailed(
                    JsApiMethodType.GET_GEODATA,
                    VkAppsErrors.Client.UNKNOWN_ERROR
                )
            } else {
                // With location services off the reply is "unavailable" without asking for
                // permissions.
                if (superappLocationBridge.isLocationEnabled(context)) {
                    // Captured before the system request, so a user who grants permission in that
                    // dialog still sees the confirmation screen afterwards.
                    val accessLocation = PermissionHelper.allPermissionGranted(
                        context,
                        PermissionHelper.requiredLocationPermissions
                    )
                    // On success the flow continues in showGeoBottomSheet with background checking
                    // on; on denial the web app gets an "unavailable" reply.
                    PermissionHelper.checkAndRequestPermissionsWithCallback(
                        context = context,
                        permissionList = PermissionHelper.requiredLocationPermissions,
                        listResIds = PermissionHelper.locationPermissions,
                        message = context.resources.getString(
                            R.string.vk_apps_location_permission,
                            appName
                        ),
                        callback = { showGeoBottomSheet(accessLocation, true, waitForResult) },
                        denyCallback = { sendUnavailable() }
                    )
                } else {
                    sendUnavailable()
                }
            }
        }
    }
}
