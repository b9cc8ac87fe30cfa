/*
 * Registers a factory for each JS bridge delegate component interface, pairing every api interface
 * with its impl class. Each public register function gives registerComponentFactory a lambda, and
 * that lambda calls the private create function for the same type. The create function tries to
 * build the implementation's Factory and returns the interface's STUB_DI_FACTORY if that throws.
 * jsBridgesRegisterComponentFactories calls all twelve public functions, and each depends on its
 * api and impl imports naming the same component.
 */
package com.vk.superapp.js.bridges.di.factories

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.context.configuraton.DiContextConfiguration
import com.vk.superapp.ads.js.bridge.api.di.JsAdsDelegateComponent
import com.vk.superapp.ads.js.bridge.impl.di.JsAdsDelegateComponentImpl
import com.vk.superapp.analytics.js.bridge.api.di.JsAnalyticsDelegateComponent
import com.vk.superapp.analytics.js.bridge.impl.di.JsAnalyticsDelegateComponentImpl
import com.vk.superapp.auth.js.bridge.api.di.JsAuthDelegateComponent
import com.vk.superapp.auth.js.bridge.impl.di.JsAuthDelegateComponentImpl
import com.vk.superapp.common.js.bridge.api.di.JsCommonDelegateComponent
import com.vk.superapp.common.js.bridge.impl.di.JsCommonDelegateComponentImpl
import com.vk.superapp.core.js.bridge.api.di.JsCoreDelegateComponent
import com.vk.superapp.core.js.bridge.impl.di.JsCoreDelegateComponentImpl
import com.vk.superapp.health.js.bridge.api.di.JsHealthDelegateComponent
import com.vk.superapp.health.js.bridge.impl.di.JsHealthDelegateComponentImpl
import com.vk.superapp.libverify.js.bridge.api.di.JsLibverifyDelegateComponent
import com.vk.superapp.libverify.js.bridge.impl.di.JsLibverifyDelegateComponentImpl
import com.vk.superapp.local.storage.js.bridge.api.di.JsLocalStorageDelegateComponent
import com.vk.superapp.local.storage.js.bridge.impl.di.JsLocalStorageDelegateComponentImpl
import com.vk.superapp.location.js.bridge.api.di.JsLocationDelegateComponent
import com.vk.superapp.location.js.bridge.impl.di.JsLocationDelegateComponentImpl
import com.vk.superapp.permission.js.bridge.api.di.JsPermissionDelegateComponent
import com.vk.superapp.permission.js.bridge.impl.di.JsPermissionDelegateComponentImpl
import com.vk.superapp.vibration.js.bridge.api.di.JsVibrationDelegateComponent
import com.vk.superapp.vibration.js.bridge.impl.di.JsVibrationDelegateComponentImpl
import com.vk.superapp.vkclient.js.bridge.api.di.JsVkclientDelegateComponent
import com.vk.superapp.vkclient.js.bridge.impl.di.JsVkclientDelegateComponentImpl

/**
 * The factory is built inside the lambda, not at this call, so construction and any fallback
 * happen whenever registerComponentFactory invokes the lambda.
 */
fun DiContextConfiguration.adsJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsAdsDelegateComponent::class) { createAdsDelegateComponentFactory() }
}

fun DiContextConfiguration.analyticJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsAnalyticsDelegateComponent::class) { createAnalyticsDelegateComponentFactory() }
}

fun DiContextConfiguration.healthJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsHealthDelegateComponent::class) { createHealthDelegateComponentFactory() }
}

fun DiContextConfiguration.locationJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsLocationDelegateComponent::class) { createLocationDelegateComponentFactory() }
}

fun DiContextConfiguration.coreJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsCoreDelegateComponent::class) { createCoreDelegateComponentFactory() }
}

fun DiContextConfiguration.permissionJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsPermissionDelegateComponent::class) { createPermissionDelegateComponentFactory() }
}

fun DiContextConfiguration.vibrationJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsVibrationDelegateComponent::class) { createVibrationDelegateComponentFactory() }
}

fun DiContextConfiguration.authJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsAuthDelegateComponent::class) { createAuthDelegateComponentFactory() }
}

fun DiContextConfiguration.commonJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsCommonDelegateComponent::class) { createCommonDelegateComponentFactory() }
}

fun DiContextConfiguration.libverifyJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsLibverifyDelegateComponent::class) { createLibverifyDelegateComponentFactory() }
}

fun DiContextConfiguration.localStorageJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsLocalStorageDelegateComponent::class) { createLocalStorageDelegateComponentFactory() }
}

fun DiContextConfiguration.vkclientJsBridgeRegisterComponentFactory() {
    registerComponentFactory(JsVkclientDelegateComponent::class) { createVkclientDelegateComponentFactory() }
}

/**
 * Returns JsCoreDelegateComponentImpl.Factory() when its constructor completes. runCatching
 * catches any Throwable, including errors like a missing class. getOrDefault then yields
 * JsCoreDelegateComponent.STUB_DI_FACTORY without logging, so the failure is not reported from
 * here.
 */
private fun DiContextConfiguration.createCoreDelegateComponentFactory(
): DiComponentFactory<JsCoreDelegateComponent> = runCatching {
    JsCoreDelegateComponentImpl.Factory()
}.getOrDefault(JsCoreDelegateComponent.STUB_DI_FACTORY)

/**
 * Falls back to JsAdsDelegateComponent.STUB_DI_FACTORY when building
 * JsAdsDelegateComponentImpl.Factory throws, as in the core case.
 */
private fun DiContextConfiguration.createAdsDelegateComponentFactory(
): DiComponentFactory<JsAdsDelegateComponent> = runCatching {
    JsAdsDelegateComponentImpl.Factory()
}.getOrDefault(JsAdsDelegateComponent.STUB_DI_FACTORY)

/**
 * The return type is the analytics interface's factory, so the impl factory and the stub are
 * interchangeable to registerComponentFactory.
 */
private fun DiContextConfiguration.createAnalyticsDelegateComponentFactory(
): DiComponentFactory<JsAnalyticsDelegateComponent> = runCatching {
    JsAnalyticsDelegateComponentImpl.Factory()
}.getOrDefault(JsAnalyticsDelegateComponent.STUB_DI_FACTORY)

/**
 * Health follows the same rule: the impl factory on success, the health stub on any throw, with
 * the thrown value dropped by getOrDefault.
 */
private fun DiContextConfiguration.createHealthDelegateComponentFactory(
): DiComponentFactory<JsHealthDelegateComponent> = runCatching {
    JsHealthDelegateComponentImpl.Factory()
}.getOrDefault(JsHealthDelegateComponent.STUB_DI_FACTORY)

/**
 * A throw while constructing the location impl factory is not rethrown; the location stub factory
 * is returned instead.
 */
private fun DiContextConfiguration.createLocationDelegateComponentFactory(
): DiComponentFactory<JsLocationDelegateComponent> = runCatching {
    JsLocationDelegateComponentImpl.Factory()
}.getOrDefault(JsLocationDelegateComponent.STUB_DI_FACTORY)

/**
 * The permission component gets its impl factory, or its stub if the constructor throws.
 */
private fun DiContextConfiguration.createPermissionDelegateComponentFactory(
): DiComponentFactory<JsPermissionDelegateComponent> = runCatching {
    JsPermissionDelegateComponentImpl.Factory()
}.getOrDefault(JsPermissionDelegateComponent.STUB_DI_FACTORY)

/**
 * Vibration uses the same try-then-stub pattern; nothing here distinguishes a stub from a real
 * factory afterwards.
 */
private fun DiContextConfiguration.createVibrationDelegateComponentFactory(
): DiComponentFactory<JsVibrationDelegateComponent> = runCatching {
    JsVibrationDelegateComponentImpl.Factory()
}.getOrDefault(JsVibrationDelegateComponent.STUB_DI_FACTORY)

/**
 * Auth falls back to JsAuthDelegateComponent.STUB_DI_FACTORY when
 * JsAuthDelegateComponentImpl.Factory() throws.
 */
private fun DiContextConfiguration.createAuthDelegateComponentFactory(
): DiComponentFactory<JsAuthDelegateComponent> = runCatching {
    JsAuthDelegateComponentImpl.Factory()
}.getOrDefault(JsAuthDelegateComponent.STUB_DI_FACTORY)

/**
 * The common component's impl factory is used when it constructs, and the common stub otherwise.
 */
private fun DiContextConfiguration.createCommonDelegateComponentFactory(
): DiComponentFactory<JsCommonDelegateComponent> = runCatching {
    JsCommonDelegateComponentImpl.Factory()
}.getOrDefault(JsCommonDelegateComponent.STUB_DI_FACTORY)

/**
 * Libverify falls back to its own stub on any Throwable from constructing the impl factory.
 */
private fun DiContextConfiguration.createLibverifyDelegateComponentFactory(
): DiComponentFactory<JsLibverifyDelegateComponent> = runCatching {
    JsLibverifyDelegateComponentImpl.Factory()
}.getOrDefault(JsLibverifyDelegateComponent.STUB_DI_FACTORY)

/**
 * Local storage uses the same fallback: a throw from JsLocalStorageDelegateComponentImpl.Factory()
 * yields the local storage stub.
 */
private fun DiContextConfiguration.createLocalStorageDelegateComponentFactory(
): DiComponentFactory<JsLocalStorageDelegateComponent> = runCatching {
    JsLocalStorageDelegateComponentImpl.Factory()
}.getOrDefault(JsLocalStorageDelegateComponent.STUB_DI_FACTORY)

/**
 * Vkclient is the last of the twelve. Like the others, it returns its stub silently if the impl
 * factory cannot be created.
 */
private fun DiContextConfiguration.createVkclientDelegateComponentFactory(
): DiComponentFactory<JsVkclientDelegateComponent> = runCatching {
    JsVkclientDelegateComponentImpl.Factory()
}.getOrDefault(JsVkclientDelegateComponent.STUB_DI_FACTORY)
