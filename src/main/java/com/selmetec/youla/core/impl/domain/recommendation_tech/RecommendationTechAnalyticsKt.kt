/*
 * Screen and element labels attached to the notice's analytics events.
 */
package com.selmetec.youla.core.impl.domain.recommendation_tech

internal const val SUB_CLOSE = "close"

internal const val SCREEN_NAME = "recommendation_technology_notice"

internal const val SCREEN_INFO = "popup"
