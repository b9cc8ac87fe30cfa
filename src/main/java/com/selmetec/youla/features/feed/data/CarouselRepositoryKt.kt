/*
 * Holds the carousel-deletion disposable key and the sentinel that getOffset returns.
 */
@file:JvmName("CarouselRepositoryKt")

package com.selmetec.youla.features.feed.data

internal const val REMOVE_KEY = "remove_key"

const val NOT_FOUND = -1
