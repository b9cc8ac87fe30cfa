/*
 * Fixes the JVM class name for the shared constant.
 */
@file:JvmName("PortfolioStateKt")

package com.selmetec.youla.portfolio.domain.model

/**
 * Default selectedPhotoPosition, matching the default null selectedPhoto.
 */
const val SELECTED_PHOTO_EMPTY_POSITION = -1
