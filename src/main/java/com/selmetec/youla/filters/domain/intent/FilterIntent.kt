/*
 * Builds the Intent that opens FilterActivity. The chained with* methods store settings on this
 * same instance, and getTargetIntent reads them only when it builds the Intent, so they must be
 * set before that call. Optional values left null add no extra, while the store flag is always
 * written and defaults to false.
 */
package com.selmetec.youla.filters.domain.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.filters.data.model.Filter
import com.selmetec.youla.filters.presentation.activity.FilterActivity
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.presentation.intent.YIntent.ExtraKeys as Keys

class FilterIntent : YIntent() {

    /**
     * Nullable so that an unset mode can be told apart from false; only a non-null value becomes
     * an extra.
     */
    private var mapMode: Boolean? = null
    private var focusFieldId: Long? = null
    private var isFromStore: Boolean = false
    private var storeId: String? = null
    private var filter: Filter? = null

    /**
     * Nothing is checked here, so getTargetIntent accepts any combination of settings, including
     * none.
     */
    override fun fillUpAndValidateParameters() {
        // Do nothing
    }

    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, FilterActivity::class.java).run {
            mapMode?.let {
                putExtra(Keys.IS_MAP_MODE, it)
            }

            focusFieldId?.let {
                putExtra(Keys.FOCUS_FIELD_ID, it)
            }

            putExtra(Keys.IS_FROM_STORE, isFromStore)

            storeId?.let {
                putExtra(Keys.STORE_ID, it)
            }

            filter?.let {
                putExtra(Keys.FILTER, it)
            }

            return@run this
        }
    }

    fun withMapMode(isMapMode: Boolean): FilterIntent {
        this.mapMode = isMapMode
        return this
    }

    fun withFocusFieldId(focusFieldId: Long): FilterIntent {
        this.focusFieldId = focusFieldId
        return this
    }

    fun withIsFromStore(isFromStore: Boolean): FilterIntent {
        this.isFromStore = isFromStore
        return this
    }

    fun withStoreId(storeId: String): FilterIntent {
        this.storeId = storeId
        return this
    }

    fun withFilter(filter: Filter): FilterIntent {
        this.filter = filter
        return this
    }
}
