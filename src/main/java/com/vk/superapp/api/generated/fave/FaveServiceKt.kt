/*
 * Supplies a factory for an object that keeps every default FaveService method.
 */
@file:JvmName("FaveServiceKt")

package com.vk.superapp.api.generated.fave

fun FaveService(): FaveService = object : FaveService { }
