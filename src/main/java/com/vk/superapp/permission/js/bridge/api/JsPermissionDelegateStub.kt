/*
 * Fallback permission delegate that ignores whether parsing succeeded and hands every
 * VKWebAppGetGrantedPermissions call to sendErrorEvent, together with the parse result, under the
 * module label "permission".
 */
package com.vk.superapp.permission.js.bridge.api

import com.vk.superapp.base.js.bridge.BaseJsBridge
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.base.js.bridge.ReportableStubDelegate
import com.vk.superapp.permission.js.bridge.api.events.GetGrantedPermissions

class JsPermissionDelegateStub(override val bridge: BaseJsBridge) : ReportableStubDelegate(), JsPermissionDelegate {
    override val moduleLabel: String = "permission"

    override fun VKWebAppGetGrantedPermissionsInternal(parametersResult: JsBridgeParameterResult<GetGrantedPermissions.Parameters>) {
        sendErrorEvent(JsPermissionMethods.methodVKWebAppGetGrantedPermissions(), parametersResult)
    }
}
