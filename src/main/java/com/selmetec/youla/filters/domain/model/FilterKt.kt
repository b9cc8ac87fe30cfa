/*
 * Extension helpers on Filter that build reduced copies, read or fill its analytics JSON through
 * Meta, switch the column mode with a change callback, and check fields against fixed default
 * values.
 */
@file:JvmName("FilterKt")

package com.selmetec.youla.filters.domain.model

import com.selmetec.youla.models.filters.ColumnMode
import com.selmetec.youla.models.product.Attribute
import org.json.JSONException
import org.json.JSONObject

/**
 * Passes only five fields, so every other field of the new Filter takes its constructor default.
 */
fun Filter.getExcludedRealtySettingsFilter() = Filter(
        category = category,
        location = location,
        radius = radius,
        sortMode = sortMode,
        columnMode = columnMode
)

fun Filter.getAnalyticsIds(): JSONObject = meta.getFilledAnalytics(search)

fun Filter.getBundleId() = meta.analyticsIds.optString("bundle_id")

fun Filter.copyWithAnalyticsIds(): Filter {
    return try {
        // The toString round trip gives the copy its own JSONObject, so later puts on one filter's
        // meta don't reach the other; additionalText falls back to Meta's default empty string.
        copy(meta = Meta(JSONObject(meta.analyticsIds.toString())))
    } catch (e: JSONException) {
        copy(meta = Meta(JSONObject()))
    }
}

fun Filter.copyWithoutAnalytics() = copy(meta = Meta())

inline fun Filter.setColumnMode(
        newColumnMode: ColumnMode,
        function: (mode: Boolean, current: Filter) -> Unit
): Filter {
    // True only when the mode actually differs; the callback receives this flag and the new copy
    // before that same copy is returned.
    val change = this.columnMode != newColumnMode
    val currentState = copy(columnMode = newColumnMode)
    function.invoke(change, currentState)
    return currentState
}

/**
 * A null filterFields yields an empty list.
 */
fun Filter.getAttributes(): List<Attribute> = mutableListOf<Attribute>().apply {
    filterFields?.let {
        for (item in it) {
            add(item)
        }
    }
}


/**
 * These checks treat radius 50, radius 0, price -1 and date 0 as their special values.
 */
internal fun Filter.isDefaultRadius(): Boolean = radius == 50
internal fun Filter.isUnlimitedRadius(): Boolean = radius == 0
internal fun Filter.isDefaultBottomPrice(): Boolean = bottomPrice == -1L
internal fun Filter.isDefaultTopPrice(): Boolean = topPrice == -1L
internal fun Filter.isDefaultDate(): Boolean = date == 0L
