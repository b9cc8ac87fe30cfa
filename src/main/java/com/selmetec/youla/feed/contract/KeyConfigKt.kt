/*
 * Classifies a KeyConfig by exact configId match; JvmName fixes these extensions' Java class name.
 */
@file:JvmName("KeyConfigKt")

package com.selmetec.youla.feed.contract

fun KeyConfig.isMain() = configId == "CONFIG_ID_HOME"
fun KeyConfig.isTextSearch() = configId == "CONFIG_ID_CATEGORY_FEED_SEARCH"
fun KeyConfig.isCategory() = configId == "CONFIG_ID_CATEGORY_FEED"

/**
 * Every feed but the bundles feed.
 */
val KeyConfig.isNotBundle: Boolean
    get() = configId != "CONFIG_ID_BUNDLES_FEED"
