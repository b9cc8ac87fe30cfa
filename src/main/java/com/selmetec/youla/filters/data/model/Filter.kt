package com.selmetec.youla.filters.data.model

import com.selmetec.youla.filters.domain.model.Meta
import com.selmetec.youla.filters.domain.model.getFilledAnalytics
import com.selmetec.youla.models.product.Attribute
import org.json.JSONException
import org.json.JSONObject

internal fun Filter.hasDefaultRadius() = radius == Constant.DEFAULT_RADIUS

internal fun Filter.hasUnlimitedRadius() = radius == Constant.UNLIMITED_RADIUS

fun Filter.isDefaultTopPrice() = topPrice == Constant.DEFAULT_PRICE

fun Filter.isDefaultBottomPrice() = bottomPrice == Constant.DEFAULT_PRICE

fun Filter.isDefaultDate() = date == 0L

val Filter.attributes: List<Attribute>
    get() = ArrayList<Attribute>().apply {
        filterFields?.forEach { f -> add(f) }
    }

/**
 * Indexes run from 0 per slug and count only non -1 values. Ids 7, -1, 9 for "color" give
 * params[color][0]="7" and params[color][1]="9".
 */
val Filter.params: Map<String, String>
    get() {
        val params = mutableMapOf<String, String>()
        val maxFieldNum = mutableMapOf<String, Int>()
        attributes.forEach { attribute ->
            if (attribute.hasValues()) {
                val slug = attribute.slug
                attribute.values.forEach { attributeValue ->
                    // -1 — значение не задано
                    if (attributeValue.id != -1L) {
                        var num = 0
                        // Holds the last index used per slug, so a repeated slug continues its
                        // numbering.
                        if (maxFieldNum.containsKey(slug)) {
                            num = maxFieldNum.getValue(slug) + 1
                        }
                        maxFieldNum[slug] = num
                        val name = String.format("params[%s][%d]", slug, num)
                        // Range entries send their stored text, or NO_VALUE when it is null. Other
                        // ids send the id.
                        val value = when(attributeValue.id) {
                            -3L,
                            -4L ->
                                attributeValue.value ?: Constant.NO_VALUE.toString()
                            else -> attributeValue.id.toString()
                        }
                        params[name] = value
                    }
                }
            }
        }
        return params
    }

fun Filter.copyWithoutAnalytics(): Filter {
    return copy(
            meta = Meta(JSONObject())
    )
}

/**
 * Keeps only analyticsIds, re-parsed into a separate JSONObject. On a parse failure meta is
 * emptied, as in copyWithoutAnalytics.
 */
fun Filter.copyWithAnalyticsIds(): Filter {
    return try {
        copy(
                meta = Meta(JSONObject(meta.analyticsIds.toString()))
        )
    } catch (e: JSONException) {
        copy(
                meta = Meta(JSONObject())
        )
    }
}

fun Filter.getAnalyticsIds(): JSONObject = getFilledAnalytics(meta, search)

fun Filter.getBundleId(): String = meta.analyticsIds.optString("bundle_id")
