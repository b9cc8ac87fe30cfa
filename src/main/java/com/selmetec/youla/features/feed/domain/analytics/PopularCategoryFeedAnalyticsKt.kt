/*
 * Screen and element names for PopularCategoryFeedAnalytics; all its events use
 * CATEGORY_WIDGET_SCREEN as the screen.
 */
package com.selmetec.youla.features.feed.domain.analytics

internal const val CATEGORY_WIDGET_SCREEN = "category_widget"
internal const val CATEGORY_WIDGET_BLOCK = "main_block"
internal const val CATEGORY_BUTTON = "category_button"
internal const val CATEGORY_AD_BUTTON = "category_ad_button"
internal const val ALL_CATEGORY_BUTTON = "all_category_button"
