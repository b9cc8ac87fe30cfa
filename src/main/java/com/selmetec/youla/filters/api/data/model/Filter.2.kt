package com.selmetec.youla.filters.api.data.model

import com.selmetec.youla.data.model.filters.YFilter
import com.selmetec.youla.domain.model.attribute.Attribute
import org.json.JSONException
import org.json.JSONObject

fun YFilter.getAnalyticsIds(): JSONObject =
    getFilledAnalytics(meta, search)

/**
 * Rebuilding from the serialized text gives the copy its own JSONObject. If that text fails to
 * parse, the copy falls back to empty analytics. Either way additionalText resets to its default.
 */
fun Filter.copyWithAnalyticsIds(): Filter {
    try {
        return copy(
            meta = Meta(JSONObject(this.meta.analyticsIds.toString()))
        )
    } catch (exception: JSONException) {
        return copy(
            meta = Meta()
        )
    }
}

fun Filter.copyWithoutAnalytics() = copy(
    meta = Meta()
)

val Filter.attributes: List<Attribute>
    get() = mutableListOf<Attribute>().apply {
        filterFields?.forEach { add(it) }
    }

/**
 * Empty string when bundle_id is absent.
 */
fun Filter.getBundleId(): String = meta.analyticsIds.optString("bundle_id")

val Filter.params: Map<String, String>
    get() {
        val result: MutableMap<String, String> = mutableMapOf()
        // Numbering is per slug and carries across attributes, so two attributes with the same
        // slug continue one sequence instead of overwriting index 0.
        val index: MutableMap<String?, Int> = mutableMapOf()
        for (attribute in this.attributes) {
            if (attribute.hasValues()) {
                val slug = attribute.slug
                var valIndex = 0
                for (attributeValue in attribute.values) {
                    if (attributeValue.id != -1L) {
                        if (index.containsKey(slug)) {
                            valIndex = index.getValue(slug) + 1
                        }
                        index[slug] = valIndex
                        var value: String = attributeValue.id.toString()
                        // Range bounds are sent by their value instead of their id
                        if (attributeValue.id == -3L || attributeValue.id == -4L) {
                            // A range bound without a value is sent as "-1".
                            value = attributeValue.value ?: "-1"
                        }
                        result[String.format("params[%s][%d]", slug, valIndex)] = value
                    }
                }
            }
        }

        return result
    }

fun Filter.isDefaultBottomPrice(): Boolean = bottomPrice == -1L

fun Filter.isDefaultTopPrice(): Boolean = topPrice == -1L

fun Filter.isDefaultDate(): Boolean = date == 0L

internal fun Filter.isRadiusZero(): Boolean = radius == 0

internal fun Filter.isRadius50(): Boolean = radius == 50
