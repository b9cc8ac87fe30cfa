/*
 * Builds the success reply for each supported web-app bridge call and hands it to the shared
 * BaseJsBridge through sendEventSuccess, pairing a JsCoreMethods event with a typed Response. Most
 * methods put the same requestId both in the inner Data and on the outer Response, so the page can
 * match the reply at either level. Some methods reshape their input first: JSON text is reparsed
 * into Gson trees, a storage array is unpacked into key/value pairs, and a config is mapped to
 * update data. The class keeps no state beyond the bridge, so its methods do not depend on one
 * another or on call order.
 */
package com.vk.superapp.core.js.bridge.impl.domain

import com.google.gson.JsonParser
import com.vk.superapp.api.dto.app.AppLaunchParams
import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.CustomAnalyticsData
import com.vk.superapp.base.js.bridge.CustomTypeAdapter
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.bridges.superappVoiceAssistant
import com.vk.superapp.core.js.bridge.api.JsCoreMethods
import com.vk.superapp.core.js.bridge.api.events.CallAPIMethod
import com.vk.superapp.core.js.bridge.api.events.GetClientVersion
import com.vk.superapp.core.js.bridge.api.events.GetConfig
import com.vk.superapp.core.js.bridge.api.events.GetLaunchParams
import com.vk.superapp.core.js.bridge.api.events.Init
import com.vk.superapp.core.js.bridge.api.events.SendCustomEvent
import com.vk.superapp.core.js.bridge.api.events.SetViewSettings
import com.vk.superapp.core.js.bridge.api.events.StorageGet
import com.vk.superapp.core.js.bridge.api.events.StorageSet
import com.vk.superapp.core.js.bridge.api.events.UpdateConfig
import com.vk.superapp.core.js.bridge.impl.mapToUpdateConfigData
import org.json.JSONArray

internal class SuccessEventSender(private val bridge: BaseJsBridge) {
    /**
     * jsonData is parsed with Gson's JsonParser so the API result is embedded as structured JSON,
     * not as a quoted string; malformed text makes parseString throw before anything is sent.
     */
    fun sendCallAPIMethodSuccess(jsonData: String, requestId: String) {
        bridge.sendEventSuccess(
            event = JsCoreMethods.methodVKWebAppCallAPIMethod(),
            data = CallAPIMethod.Response(
                data = CallAPIMethod.Response.Data(
                    response = JsonParser.parseString(jsonData),
                    requestId = requestId
                ),
                requestId = requestId
            )
        )
    }

    fun sendCustomEventSuccess(
        parameters: SendCustomEvent.Parameters,
        presenter: VkUiPresenter?
    ) {
        // Missing fields get fixed fallbacks: timezone becomes an empty string, screen becomes
        // "none" and type becomes "type_action". isMarusia and trackCode fall back to false and an
        // empty string when the presenter, its app or the code is absent. For example, parameters
        // with screen null and type "click" give screen "none" and type "click".
        val app = CustomAnalyticsData(
            timezone = parameters.timezone.orEmpty(),
            event = parameters.event,
            screen = parameters.screen ?: "none",
            type = parameters.type ?: "type_action",
            isMarusia = presenter?.isMarusiaEntryPoint == true,
            eventData = parameters.json,
            trackCode = presenter?.optionalApp()?.trackCode.orEmpty(),
            platform = "mobile_android"
        )
        // The reply always reports success = true, and the analytics record travels alongside it
        // as analyticsApp.
        bridge.sendEventSuccess(
            event = JsCoreMethods.methodVKWebAppSendCustomEvent(),
            data = SendCustomEvent.Response(
                data = SendCustomEvent.Response.Data(
                    success = true,
                    requestId = parameters.requestId
                ),
                requestId = parameters.requestId
            ),
            analyticsApp = app
        )
    }

    fun sendGetClientVersionSuccess(
        presenter: VkUiPresenter?,
        glAffectsVersion: Int?,
        requestId: String?
    ) {
        // When the presenter or its appInfo is null, the method returns here and no reply is sent
        // for this request.
        val appInfo = presenter?.appInfo ?: return
        // hasWebViewOverride is always false, and hasVoiceAssistant is true only when the global
        // superappVoiceAssistant exists and is enabled. The CustomTypeAdapter makes
        // Platform.Serializer write the Platform enum value.
        bridge.sendEventSuccess(
            event = JsCoreMethods.methodVKWebAppGetClientVersion(),
            data = GetClientVersion.Response(
                data = GetClientVersion.Response.Data(
                    platform = GetClientVersion.Response.Data.Platform.ANDROID,
                    version = appInfo.appVersion,
                    name = appInfo.appName,
                    googlePlayServicesAvailable = presenter.isGooglePlayServicesAvailable,
                    userAgent = presenter.userAgent,
                    buildVersion = appInfo.buildVersion,
                    hasWebViewOverride = false,
                    hasVoiceAssistant = superappVoiceAssistant?.isEnabled == true,
                    installerApp = presenter.installerApp,
                    hasInstalledVkClient = presenter.isVkClientExists,
                    requestId = requestId,
                ),
                requestId = requestId
            ),
            typeAdapter = CustomTypeAdapter(
                GetClientVersion.Response.Data.Platform::class.java,
                GetClientVersion.Response.Data.Platform.Serializer()
            )
        )
    }

    fun sendGetConfigSuccess(
        data: GetConfig.Response.Data,
        requestId: String?,
    ) {
        // The config data is forwarded as given; only the outer Response gets the requestId here.
        bridge.sendEventSuccess(
            event = JsCoreMethods.methodVKWebAppGetConfig(),
            data = GetConfig.Response(
                data = data,
                requestId = requestId
            )
        )
    }

    fun sendGetLaunchParamsSuccess(
        appLaunchParams: AppLaunchParams,
        requestId: String?
    ) {
        // request_id is put into the JSONObject returned by appLaunchParams.json, and the result
        // is reparsed into a Gson tree. With org.json, putting a null requestId removes the key
        // instead of writing null.
        bridge.sendEventSuccess(
            event = JsCoreMethods.methodVKWebAppGetLaunchParams(),
            data = GetLaunchParams.Response(
                data = JsonParser.parseString(appLaunchParams.json.put("request_id", requestId).toString()),
                requestId = requestId
            ),
        )
    }

    /**
     * result is used both as the reported success flag and as logResult, so a false result is
     * still sent through the success path.
     */
    fun sendInitSuccess(result: Boolean, requestId: String?) {
        bridge.sendEventSuccess(
            event = JsCoreMethods.methodVKWebAppInit(),
            data = Init.Response(
                data = Init.Response.Data(
                    success = result,
                    requestId = requestId
                ),
                requestId = requestId
            ),
            logResult = result
        )
    }

    /**
     * The reply always reports success = true.
     */
    fun sendSetViewSettingsSuccess(requestId: String?) {
        bridge.sendEventSuccess(
            event = JsCoreMethods.methodVKWebAppSetViewSettings(),
            data = SetViewSettings.Response(
                data = SetViewSettings.Response.Data(
                    success = true,
                    requestId = requestId
                ),
                requestId = requestId
            ),
        )
    }

    /**
     * Each array element must be an object with string "key" and "value" fields; otherwise
     * getJSONObject or getString throws JSONException. Order is kept, so [{"key":"a","value":"1"}]
     * gives one Keys("a", "1"), and an empty array gives an empty keys list.
     */
    fun sendStorageGetSuccess(json: JSONArray, requestId: String) {
        bridge.sendEventSuccess(
            event = JsCoreMethods.methodVKWebAppStorageGet(),
            data = StorageGet.Response(
                data = StorageGet.Response.Data(
                    keys = (0 until json.length()).map {
                        json.getJSONObject(it).let {
                            StorageGet.Response.Data.Keys(
                                key = it.getString("key"),
                                value = it.getString("value")
                            )
                        }
                    },
                    requestId = requestId
                ),
                requestId = requestId
            )
        )
    }

    /**
     * The caller's result is passed through unchanged as the success flag.
     */
    fun sendStorageSetSuccess(result: Boolean, requestId: String) {
        bridge.sendEventSuccess(
            event = JsCoreMethods.methodVKWebAppStorageSet(),
            data = StorageSet.Response(
                data = StorageSet.Response.Data(
                    success = result,
                    requestId = requestId
                ),
                requestId = requestId
            ),
        )
    }

    /**
     * The config is converted with mapToUpdateConfigData and sent with a null requestId, so the
     * reply carries no request id to match.
     */
    fun sendUpdateConfigSuccess(getConfigData: GetConfig.Response.Data) {
        val data = getConfigData.mapToUpdateConfigData()
        bridge.sendEventSuccess(
            event = JsCoreMethods.methodVKWebAppUpdateConfig(),
            data = UpdateConfig.Response(
                data = data,
                requestId = null
            )
        )
    }
}
