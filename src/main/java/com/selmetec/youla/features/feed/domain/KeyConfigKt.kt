/*
 * String ids that tell feed configs apart, plus extension checks on KeyConfig.configId.
 */
@file:JvmName("KeyConfigKt")

package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.filters.api.domain.model.FilterSource

const val CONFIG_ID_HOME = "CONFIG_ID_HOME"

const val CONFIG_ID_CATEGORY_FEED = "CONFIG_ID_CATEGORY_FEED"

const val CONFIG_ID_CATEGORY_FEED_SEARCH = "CONFIG_ID_CATEGORY_FEED_SEARCH"

const val CONFIG_ID_BUNDLES_FEED = "CONFIG_ID_BUNDLES_FEED"

/**
 * These checks compare configId against the constants above, so a config matches at most one of
 * them.
 */
val KeyConfig.isMain
    get() = this.configId == CONFIG_ID_HOME

val KeyConfig.isCategory
    get() = this.configId == CONFIG_ID_CATEGORY_FEED

val KeyConfig.isTextSearch
    get() = this.configId == CONFIG_ID_CATEGORY_FEED_SEARCH

/**
 * Returns CATEGORY for every config, whatever its configId.
 */
val KeyConfig.filterSource: FilterSource
    get() {
        this.configId
        return FilterSource.CATEGORY
    }
