/*
 * Describes one filter attribute as a Parcelable Attribute: its slug and metadata, the chosen
 * values, and the request parameters that match them. Builder fills it: each set*Values call
 * appends to attributeValues and writes "attributes[slug][...]" entries into params, and build()
 * passes both mutable collections to the new instance. The ids -1 to -4 mark no value, a single
 * value and the two range ends. Filter.params later turns these values into "params[slug][n]"
 * entries.
 */
package com.selmetec.youla.filters.data.model

import android.os.Parcelable
import com.selmetec.youla.models.product.Attribute
import com.selmetec.youla.models.product.AttributeValue
import com.selmetec.youla.base.utils.ktx.oneOf
import kotlinx.parcelize.Parcelize

@Parcelize
class FilterField(
        override val slug: String,
        val id: Long = 0L,
        val type: Int = 0,
        val name: String? = null,
        val isRequireReload: Boolean = false,
        val title: String = "",
        private val attributeValues: MutableList<AttributeValue> = mutableListOf(),
        val params: MutableMap<String, String> = mutableMapOf(),
        val dependentSlug: String? = null // для select зависимостей
) : Parcelable, Attribute {
    /**
     * Exposes the mutable backing list as a read-only List, and later changes to that list still
     * show through it.
     */
    override val values: List<AttributeValue>
        get() = attributeValues

    override fun hasValues(): Boolean {
        return attributeValues.isNotEmpty()
    }

    /**
     * Calls add up: each set*Values call appends values, and params keys can overwrite each other,
     * since setSingleValue and setValues can both write index 0.
     */
    class Builder(val slug: String) {
        var id = 0L
            private set
        var type = 0
            private set
        var name: String? = null
            private set
        var requireReload = false
            private set
        var dependentSlug: String? = null
            private set
        var title: String = ""
            private set

        /**
         * Public and passed to build() without copying, so two builds from one builder share these
         * collections.
         */
        val attributeValues = mutableListOf<AttributeValue>()
        val params = mutableMapOf<String, String>()

        fun setId(id: Long) = apply { this.id = id }
        fun setType(type: Int) = apply { this.type = type }
        fun setName(name: String?) = apply { this.name = name }
        fun setRequireReload(requireReload: Boolean) = apply { this.requireReload = requireReload }
        fun setTitle(title: String) = apply { this.title = title }
        fun setDependentSlug(dependentSlug: String?) = apply { this.dependentSlug = dependentSlug }

        /**
         * Both ends are stored as text under -3 and -4 even when they are -1, while params send ""
         * for -1; e.g. from 100, to -1 gives attributes[s][from]=100 and attributes[s][to]="".
         */
        fun setRangeValues(from: Long, to: Long) = apply {
            attributeValues.add(AttributeValue(-3L, from.toString()))
            attributeValues.add(AttributeValue(-4L, to.toString()))

            val fromValue = if (from != -1L) from.toString() else ""
            val toValue = if (to != -1L) to.toString() else ""

            params[String.format("attributes[%s][%s]", slug, "from")] = fromValue
            params[String.format("attributes[%s][%s]", slug, "to")] = toValue
        }

        fun setSingleValue(value: String) = apply {
            attributeValues.add(AttributeValue(-2L, value))
            params[String.format("attributes[%s][0]", slug)] = value
        }

        /**
         * The param index is the value's position in the given list, so skipped service ids leave
         * gaps: ids -2, 8 give only attributes[s][1]=8, yet both values are stored.
         */
        fun setValues(values: List<AttributeValue>) = apply {
            attributeValues.addAll(values)
            for (i in values.indices) {
                if (isRegularId(values[i].id)) {
                    params[String.format("attributes[%s][%d]", slug, i)] = values[i].id.toString()
                }
            }
        }

        // служебные id: без значения, одиночное значение, "от", "до"
        private fun isRegularId(id: Long): Boolean {
            return !oneOf(id,
                    -1L,
                    -2L,
                    -3L,
                    -4L
            )
        }

        fun build(): FilterField {
            return FilterField(slug, id, type, name, requireReload, title, attributeValues, params, dependentSlug)
        }
    }
}
