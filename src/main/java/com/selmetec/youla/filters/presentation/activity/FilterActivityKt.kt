/*
 * Builds the intent that opens FilterActivity, storing initData under the class simple name that
 * the activity reads back.
 */
package com.selmetec.youla.filters.presentation.activity

import android.content.Context
import android.content.Intent
import com.selmetec.youla.filters.data.model.FilterInitData

fun createFilterIntent(context: Context, initData: FilterInitData): Intent {
    return Intent(context, FilterActivity::class.java)
        .putExtra(FilterInitData::class.simpleName, initData)
}
