/*
 * Holds a lazily resolved global bridge, and the getter returns null until a provider is assigned.
 */
@file:JvmName("SuperAppCatalogBridgeKt")

package com.vk.superapp.catalog.api.v2

import kotlin.Lazy

var superAppCatalogBridgeProvider: Lazy<SuperAppCatalogBridge>? = null

val superAppCatalogBridge: SuperAppCatalogBridge? get() = superAppCatalogBridgeProvider?.value
