/*
 * Builds the Intent that opens FilterPickCategoryActivity. It is filled through chained with*
 * setters that use apply to return the same instance. Every field is written as an extra on each
 * build, so a null category or store id still adds its key, with a null value.
 */
package com.selmetec.youla.filters.domain.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.filters.presentation.activity.FilterPickCategoryActivity
import com.selmetec.youla.filters.presentation.view_model.KEY_IS_RETURN_AS_RESULT
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.intent.YIntent.ExtraKeys as Keys
import com.selmetec.youla.models.category.Category

class FilterPickCategoryIntent : YIntent() {

    private var currentCategory: Category? = null
    private var isFromStore: Boolean = false
    private var storeId: String? = null
    private var isReturnAsResult: Boolean = false

    override fun fillUpAndValidateParameters() {
        /* no-op */
    }

    /**
     * The category extra uses a literal key while the other extras use shared key constants, so
     * the receiving screen must read that exact string.
     */
    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, FilterPickCategoryActivity::class.java)
            .putExtra("category_extra_25", currentCategory)
            .putExtra(Keys.IS_FROM_STORE, isFromStore)
            .putExtra(Keys.STORE_ID, storeId)
            .putExtra(KEY_IS_RETURN_AS_RESULT, isReturnAsResult)
    }

    fun withCurrentCategory(currentCategory: Category?) = apply {
        this.currentCategory = currentCategory
    }

    fun withIsFromStore(isFromStore: Boolean) = apply {
        this.isFromStore = isFromStore
    }

    fun withStoreId(storeId: String) = apply {
        this.storeId = storeId
    }

    fun withReturnAsResult(isReturnAsResult: Boolean) = apply {
        this.isReturnAsResult = isReturnAsResult
    }
}
