/*
 * Opens the filters screen with store, map, focus-field and filter settings. Unlike most intents
 * here, it skips the parameter step and puts every extra straight onto the target intent. Each
 * field is therefore sent on every build, carrying its initial value if its setter was never
 * called.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.filters.FiltersActivity
import com.selmetec.youla.filters.domain.model.Filter

class FilterIntent : YIntent() {

    private var storeId: String = ""
    private var isMap: Boolean = false
    private var isFromStore: Boolean = false
    private var focusFieldId: Long = -1
    private var filter: Filter? = null

    /**
     * Because the extras are written here, each call reads the fields as they are at that moment,
     * so setters called later take effect on the next build.
     */
    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, FiltersActivity::class.java)
                .putExtra(YIntent.ExtraKeys.FILTER_FROM_STORE, isFromStore)
                .putExtra(YIntent.ExtraKeys.FILTER_STORE_ID, storeId)
                .putExtra(YIntent.ExtraKeys.FILTER_FOCUS_FIELD, focusFieldId)
                .putExtra(YIntent.ExtraKeys.FILTER_IS_MAP, isMap)
                .putExtra(YIntent.ExtraKeys.FILTER_EXTRA_KEY, filter)
    }

    override fun fillUpAndValidateParameters() = Unit

    fun withFocusFieldId(value: Long): FilterIntent = apply {
        this.focusFieldId = value
    }

    fun withIsFromStore(value: Boolean): FilterIntent = apply {
        this.isFromStore = value
    }

    fun withIsMap(value: Boolean): FilterIntent = apply {
        this.isMap = value
    }

    fun withStoreId(storeId: String): FilterIntent = apply {
        this.storeId = storeId
    }

    fun withFilter(value: Filter): FilterIntent = apply {
        this.filter = value
    }
}
