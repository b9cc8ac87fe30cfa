/*
 * Declares the tracker section name that all recommended-groups events in this module share.
 */
@file:JvmName("RecommendedGroupsAnalyticsImplKt")

package com.selmetec.youla.product.recommendedgroup

internal const val yTrackerSection = "recommended_groups_youla"
