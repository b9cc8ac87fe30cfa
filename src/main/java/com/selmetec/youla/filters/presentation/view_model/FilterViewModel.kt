package com.selmetec.youla.filters.presentation.view_model

/**
 * Internal, so this key string is visible only within this module.
 */
internal const val suggestedCategoriesKey = "KEY_SUGGESTED_CATEGORIES"
