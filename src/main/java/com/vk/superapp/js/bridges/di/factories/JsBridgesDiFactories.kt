/*
 * Sets up the JS bridge delegate components for the DI container. One function registers a factory
 * for each of the twelve delegate component types on a DiContextConfiguration. The other asks a
 * RootTypedDiContext for each of those same twelve types to confirm they resolve. Both lists name
 * the same types, so a type added to one list also needs adding to the other.
 */
package com.vk.superapp.js.bridges.di.factories

import com.vk.di.context.configuraton.DiContextConfiguration
import com.vk.di.internal.context.RootTypedDiContext
import com.vk.log.L
import com.vk.superapp.ads.js.bridge.api.di.JsAdsDelegateComponent
import com.vk.superapp.analytics.js.bridge.api.di.JsAnalyticsDelegateComponent
import com.vk.superapp.auth.js.bridge.api.di.JsAuthDelegateComponent
import com.vk.superapp.common.js.bridge.api.di.JsCommonDelegateComponent
import com.vk.superapp.core.js.bridge.api.di.JsCoreDelegateComponent
import com.vk.superapp.health.js.bridge.api.di.JsHealthDelegateComponent
import com.vk.superapp.libverify.js.bridge.api.di.JsLibverifyDelegateComponent
import com.vk.superapp.local.storage.js.bridge.api.di.JsLocalStorageDelegateComponent
import com.vk.superapp.location.js.bridge.api.di.JsLocationDelegateComponent
import com.vk.superapp.permission.js.bridge.api.di.JsPermissionDelegateComponent
import com.vk.superapp.vibration.js.bridge.api.di.JsVibrationDelegateComponent
import com.vk.superapp.vkclient.js.bridge.api.di.JsVkclientDelegateComponent

/**
 * Resolves every JS bridge delegate component once. If obtainComponent throws for any of them,
 * this becomes a hard failure when isDebug is true and only a logged error otherwise, so non-debug
 * callers return normally.
 */
fun RootTypedDiContext.checkJsBridgesDiComponentsRegistered(isDebug: Boolean) {
    runCatching {
        // Calls run top to bottom, and the first one that throws skips all the rest, so a failure
        // says nothing about the components listed after it.
        obtainComponent(JsAdsDelegateComponent::class)
        obtainComponent(JsAnalyticsDelegateComponent::class)
        obtainComponent(JsHealthDelegateComponent::class)
        obtainComponent(JsLocationDelegateComponent::class)
        obtainComponent(JsCoreDelegateComponent::class)
        obtainComponent(JsPermissionDelegateComponent::class)
        obtainComponent(JsVibrationDelegateComponent::class)
        obtainComponent(JsAuthDelegateComponent::class)
        obtainComponent(JsCommonDelegateComponent::class)
        obtainComponent(JsLibverifyDelegateComponent::class)
        obtainComponent(JsLocalStorageDelegateComponent::class)
        obtainComponent(JsVkclientDelegateComponent::class)
    }.onFailure {
        if (isDebug) {
            // error() throws IllegalStateException from inside onFailure, which sits outside
            // runCatching, so it reaches the caller instead of being caught.
            error("Js bridges di components must be registered")
        } else {
            L.e("Js bridges di components is not registered")
        }
    }
}

fun DiContextConfiguration.jsBridgesRegisterComponentFactories() {
    adsJsBridgeRegisterComponentFactory()
    analyticJsBridgeRegisterComponentFactory()
    healthJsBridgeRegisterComponentFactory()
    locationJsBridgeRegisterComponentFactory()
    coreJsBridgeRegisterComponentFactory()
    permissionJsBridgeRegisterComponentFactory()
    vibrationJsBridgeRegisterComponentFactory()
    authJsBridgeRegisterComponentFactory()
    commonJsBridgeRegisterComponentFactory()
    libverifyJsBridgeRegisterComponentFactory()
    localStorageJsBridgeRegisterComponentFactory()
    vkclientJsBridgeRegisterComponentFactory()
}
