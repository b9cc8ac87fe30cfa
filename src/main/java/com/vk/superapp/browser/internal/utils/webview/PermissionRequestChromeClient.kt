/*
 * Bridges WebView media permission requests to Android runtime permissions. Each requested
 * resource that has an entry in permissionMap goes into one of two groups: those whose Android
 * permission is already held, and those whose permission still has to be asked for. Resources
 * without an entry are dropped. When nothing needs asking, the held resources are granted at once.
 * Otherwise permissionCallback asks for the missing permissions, and its success or denial path
 * builds the final grant from the held resources plus the newly allowed ones.
 */
package com.vk.superapp.browser.internal.utils.webview

import android.Manifest
import android.webkit.PermissionRequest
import androidx.core.content.ContextCompat
import com.vk.superapp.browser.internal.utils.VKWebChromeClient
import com.vk.superapp.browser.internal.utils.WebClients
import com.vk.superapp.browser.ui.callback.OnWebPermissionRequestCallback

internal open class PermissionRequestChromeClient(
    private val permissionCallback: OnWebPermissionRequestCallback
) : VKWebChromeClient() {

    // WebView resources mapped to the Android permissions they need
    private val permissionMap = mapOf(
        PermissionRequest.RESOURCE_VIDEO_CAPTURE to Manifest.permission.CAMERA,
        PermissionRequest.RESOURCE_AUDIO_CAPTURE to Manifest.permission.RECORD_AUDIO,
    )

    override fun onPermissionRequest(request: PermissionRequest?) {
        WebClients.Logger.d("onPermissionRequest")
        // A null request is ignored and gets no grant or deny.
        request?.let { requestPermissions(request) }
    }

    private fun requestPermissions(request: PermissionRequest) {
        val resources = arrayListOf<String>()
        val androidPermissions = arrayListOf<String>()

        request.resources.forEach { resource ->
            val androidPermission = permissionMap[resource] ?: return@forEach
            val context = container?.context
            // A missing container context is handled like an unheld permission, so the permission
            // is asked for rather than assumed. checkSelfPermission returns 0 only for
            // PERMISSION_GRANTED.
            if (context == null || ContextCompat.checkSelfPermission(context, androidPermission) != 0) {
                androidPermissions.add(androidPermission)
            } else {
                resources.add(resource)
            }
        }
        // For example, if video and audio are requested, camera is held and the microphone is not,
        // then resources is [video] and androidPermissions is [RECORD_AUDIO], so the callback
        // branch runs. If the request had no mapped resources, an empty array is granted here.
        if (androidPermissions.isEmpty()) {
            request.grant(resources.toTypedArray())
        } else {
            permissionCallback.requestAndroidPermissions(
                androidPermissions,
                { grantPermissionsOnSuccess(resources, request, androidPermissions) },
                { deniedAndroidPermissions ->
                    grantOrDenyPermissions(resources, request, androidPermissions, deniedAndroidPermissions)
                }
            )
        }
    }

    private fun grantPermissionsOnSuccess(
        grantedResources: List<String>,
        request: PermissionRequest,
        requestedAndroidPermissions: List<String>
    ) {
        // Finds each requested permission's resource by reverse lookup in permissionMap, then
        // appends the resources that were already held.
        val allResources = permissionMap.asSequence()
            .filter { (_, value) -> requestedAndroidPermissions.contains(value) }
            .map { (key, _) -> key }
            .plus(grantedResources)
            .toList()

        request.grant(allResources.toTypedArray())
    }

    // Grants the resources whose Android permissions were not denied; denies the request if none remain
    private fun grantOrDenyPermissions(
        grantedResources: List<String>,
        request: PermissionRequest,
        requestedAndroidPermissions: List<String>,
        deniedAndroidPermissions: List<String>
    ) {
        // Continuing the example, if RECORD_AUDIO is denied the audio entry is filtered out and
        // only [video] is granted. If both permissions were missing and both were denied, the
        // array is empty and the request is denied.
        val allGrantedResources = permissionMap.asSequence()
            .filter { (_, value) -> requestedAndroidPermissions.contains(value) }
            .filter { (_, value) -> !deniedAndroidPermissions.contains(value) }
            .map { (key, _) -> key }
            .plus(grantedResources)
            .toList()
            .toTypedArray()

        if (allGrantedResources.isEmpty()) {
            request.deny()
        } else {
            request.grant(allGrantedResources)
        }
    }
}
