/*
 * Name of the private preferences file behind RecommendationTechStore.
 */
package com.selmetec.youla.core.impl.domain.recommendation_tech

internal const val SHARED_PREFS_NAME = "recommendation_tech_status"
