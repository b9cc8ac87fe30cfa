/*
 * Builds the intent that FilterRouter.showCategories starts, keyed by the init data class's simple
 * name, as the activity reads it.
 */
package com.selmetec.youla.filters.presentation.activity

import android.content.Context
import android.content.Intent

fun createFilterPickCategoryIntent(context: Context, initData: FilterPickCategoryInitData): Intent {
    return Intent(context, FilterPickCategoryActivity::class.java)
        .putExtra(FilterPickCategoryInitData::class.simpleName, initData)
}
