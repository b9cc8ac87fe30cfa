/*
 * Provides a factory returning an anonymous UtilsService that relies entirely on its default
 * method bodies.
 */
package com.vk.superapp.api.generated.utils

public fun UtilsService(): UtilsService = object : UtilsService {}
