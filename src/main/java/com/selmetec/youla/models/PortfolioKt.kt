@file:JvmName("PortfolioKt")

package com.selmetec.youla.models

/**
 * Shared constant that caps portfolio photos at 50.
 */
const val MAX_PORTFOLIOS_PHOTOS_COUNT = 50
