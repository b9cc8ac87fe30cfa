/*
 * Supplies a factory for an object that keeps every default ExploreService method.
 */
@file:JvmName("ExploreServiceKt")

package com.vk.superapp.api.generated.explore

fun ExploreService(): ExploreService = object : ExploreService { }
