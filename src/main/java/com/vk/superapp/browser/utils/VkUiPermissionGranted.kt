/*
 * Method event listing the permissions granted to an app, with no method type.
 */
package com.vk.superapp.browser.utils

import com.vk.superapp.base.js.bridge.data.VKWebAppPermission

class VkUiPermissionGranted(
    appId: Long,
    val permissionList: List<VKWebAppPermission>
) : VkUiRxMethodEvent(appId, "", null)
