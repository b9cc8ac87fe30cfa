/*
 * Supplies a factory returning an EsiaService built only from default implementations.
 */
@file:JvmName("EsiaServiceKt")

package com.vk.superapp.api.generated.esia

fun EsiaService(): EsiaService = object : EsiaService {}
