/*
 * Builds a parcelable filter attribute that holds its chosen values together with the query
 * parameters that encode them. The nested Builder collects the settings. Each value setter appends
 * AttributeValue entries and also writes matching "attributes[slug][...]" keys into params, so the
 * field that build() returns carries both views.
 */
package com.selmetec.youla.filters.api.data.model

import android.os.Parcelable
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.domain.model.attribute.Attribute
import com.selmetec.youla.domain.model.attribute.AttributeValue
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
    val dependentSlug: String? = null
) : Attribute, Parcelable {

    /**
     * Exposes the backing list through the read-only List type; this is the same list the Builder
     * filled.
     */
    override val values: List<AttributeValue>
        get() = attributeValues

    override fun hasValues() = attributeValues.isNotEmpty()

    class Builder(val slug: String) {

        var type = 0
            private set
        var name: String? = null
            private set
        var id = 0L
            private set
        var requireReload = false
            private set
        var title = ""
            private set
        var dependentSlug: String? = null
            private set
        var attributeValues: MutableList<AttributeValue> = mutableListOf()
            private set
        var params = mutableMapOf<String, String>()
            private set

        fun setRequireReload(requireReload: Boolean) = apply { this.requireReload = requireReload }

        fun setType(type: Int) = apply { this.type = type }

        fun setName(name: String?) = apply { this.name = name }

        fun setTitle(value: String) = apply { this.title = value }

        fun setId(id: Long) = apply { this.id = id }

        // Values are appended rather than replaced, and each regular id is keyed by its position
        // in the given list. For example, ids 5 and -2 produce only attributes[slug][0]=5, because
        // -2 is a special marker.
        fun setValues(values: List<AttributeValue>) = apply {
            this.attributeValues.addAll(values)
            for (i in values.indices) {
                if (isRegularId(values[i].id)) {
                    params[String.format("attributes[%s][%d]",
                            slug, i)] = values[i].id.toString() }}}

        // The bounds are stored as AttributeValue ids -3 (from) and -4 (to). A bound of -1 means
        // unset and is sent as an empty string, so from=100 and to=-1 give from "100" and to "".
        fun setRangeValues(from: Long, to: Long) = apply {
            attributeValues.add(AttributeValue(-3, from.toString()))
            attributeValues.add(AttributeValue(-4, to.toString()))
            val fromVal = if (from == -1L) "" else from.toString()
            val toVal = if (to == -1L) "" else to.toString()
            params[String.format("attributes[%s][%s]", slug, "from")] = fromVal
            params[String.format("attributes[%s][%s]", slug, "to")] = toVal
        }

        // A single value is tagged with id -2 and always sent under index 0.
        fun setSingleValue(value: String) = apply {
            attributeValues.add(AttributeValue(-2, value))
            params[String.format("attributes[%s][0]", slug)] = value
        }

        fun setDependentSlug(dependentSlug: String?) = apply { this.dependentSlug = dependentSlug }

        // Passes the builder's own list and map by reference, so later setter calls on this
        // Builder still change the built field.
        fun build(): FilterField = FilterField(slug, id, type, name, requireReload, title, attributeValues,
                    params, dependentSlug)

        // Negative ids mark special values (single value, range bounds) that are not sent as ids
        private fun isRegularId(id: Long) = !id.oneOf(-1, -2L, -3L, -4L)
    }
}
