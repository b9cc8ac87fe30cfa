/*
 * Converts a GetConfig response payload into the UpdateConfig payload shape. Each enum field is
 * translated by case-insensitive constant name, and insets and every other field are copied
 * through unchanged.
 */
package com.vk.superapp.core.js.bridge.impl

import com.vk.superapp.core.js.bridge.api.events.GetConfig
import com.vk.superapp.core.js.bridge.api.events.UpdateConfig

fun GetConfig.Response.Data.mapToUpdateConfigData(): UpdateConfig.Response.Data {
    // Each lookup below reads the receiver's property, because the local being declared is not yet
    // in scope inside its own initializer. It matches names ignoring case and yields null when the
    // source value is null or no target constant shares its name, so an unmatched value is dropped
    // rather than causing a failure.
    val app = UpdateConfig.Response.Data.App.entries.find { it.name.equals(app?.name, true) }
    val appearance =
        UpdateConfig.Response.Data.Appearance.entries.find { it.name.equals(appearance?.name, true) }
    val scheme = UpdateConfig.Response.Data.Scheme.entries.find { it.name.equals(scheme?.name, true) }
    val adaptivity = UpdateConfig.Response.Data.Adaptivity.entries.find { it.name.equals(adaptivity?.name, true) }
    val button = UpdateConfig.Response.Data.BackButton.entries.find { it.name.equals(backButton?.name, true) }
    val integration = UpdateConfig.Response.Data.Integration.entries.find { it.name.equals(integration?.name, true) }
    // Insets are rebuilt field by field from top, left, right and bottom; a null source gives
    // null.
    val insets = insets?.let { UpdateConfig.Response.Data.Insets(it.top, it.left, it.right, it.bottom) }
    return UpdateConfig.Response.Data(
        app = app,
        appId = appId,
        appearance = appearance,
        insets = insets,
        scheme = scheme,
        startTime = startTime,
        apiHost = apiHost,
        deviceId = deviceId,
        serviceGroup = serviceGroup,
        flowSource = flowSource,
        sakVersion = sakVersion,
        externalDeviceId = externalDeviceId,
        flowType = flowType,
        parentAppId = parentAppId,
        authAppId = authAppId,
        providerAppId = providerAppId,
        gaid = gaid,
        oaid = oaid,
        idfa = idfa,
        idfv = idfv,
        adaptivity = adaptivity,
        backButton = button,
        integration = integration,
        requestId = requestId
    )
}
