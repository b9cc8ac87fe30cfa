/*
 * Holds one filter attribute: its slug, id, title, selected attribute values and the request
 * params derived from those values. Builder fills values and params together. The object travels
 * between Android components as a Parcelable, so the order in which fields are written and read
 * back must stay in step. Values are exposed through the Attribute interface.
 */
package com.selmetec.youla.filters.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.product.Attribute
import com.selmetec.youla.models.product.AttributeValue
import com.selmetec.youla.base.utils.ktx.oneOf

/**
 * Filter field that contains data required to display and handle the mechanism of filtering.
 */


class FilterField(
        override val slug: String,
        val id: Long = 0,
        private val type: Int = 0,
        private val name: String? = null,
        private val isRequireReload: Boolean = false,
        val title: String = "",
        private val attributeValues: List<AttributeValue> = ArrayList(),
        val params: Map<String, String> = LinkedHashMap(),
        val dependentSlug: String? = null
) : Parcelable, Attribute {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the list given to the constructor, in the order the builder added its values.
     */
    override val values: List<AttributeValue> get() {
        return attributeValues
    }

    override fun hasValues(): Boolean {
        return !attributeValues.isEmpty()
    }

    /**
     * CREATOR reads fields back in exactly this order. Lists and maps are written as a size
     * followed by their entries, so changing one side without the other corrupts every later
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeLong(id)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeInt(if (isRequireReload) 1 else 0)
        parcel.writeString(title)
        parcel.writeInt(attributeValues.size)

        attributeValues.forEach { value ->
            parcel.writeParcelable(value, flags)
        }

        parcel.writeInt(params.size)
        params.entries.forEach { entry ->
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }

        parcel.writeString(dependentSlug)
    }

    /**
     * Values and params accumulate across calls instead of being replaced. type is never set here,
     * so it stays 0.
     */
    class Builder internal constructor(private val slug: String) {

        private var id: Long = 0
        private var type: Int = 0
        private var name: String? = null
        private var requireReload: Boolean = false
        private var title: String = ""
        private val attributeValues = mutableListOf<AttributeValue>()
        private val params = mutableMapOf<String, String>()
        private var dependentSlug: String? = null

        fun setId(value: Long): Builder {
            this.id = value
            return this
        }

        fun setName(value: String?): Builder {
            this.name = value
            return this
        }

        fun setRequireReload(value: Boolean): Builder {
            this.requireReload = value
            return this
        }

        fun setTitle(value: String): Builder {
            this.title = value
            return this
        }

        /**
         * For slug "color" and values with ids 15 and 7, params gets attributes[color][0]=15 and
         * attributes[color][1]=7. The index is the position within this call's list, so a second
         * call starts again at 0 and overwrites those keys. Values with reserved ids are still
         * added to the values list but produce no param.
         */
        fun setValues(values: List<AttributeValue>): Builder {
            attributeValues.addAll(values)
            for (i in values.indices) {
                if (isNotReservedId(values[i].id)) {
                    this.params[java.lang.String.format("attributes[%s][%d]", slug, i)] = values[i].id.toString()
                }
            }

            return this
        }

        /**
         * The checked ids include -2, -3 and -4, which setSingleValue and setRangeValues assign to
         * the values they create.
         */
        private fun isNotReservedId(id: Long): Boolean {
            return !id.oneOf(-1, -2L, -3L, -4L)
        }

        /**
         * Stores the raw string under index 0 with the reserved id -2, so setValues never turns
         * this value into a param of its own.
         */
        fun setSingleValue(value: String): Builder {
            attributeValues.add(AttributeValue(-2, value))
            this.params[java.lang.String.format("attributes[%s][0]", slug)] = value
            return this
        }

        /**
         * A bound of -1 is sent as an empty string. For example, setRangeValues(100, -1) on slug
         * "price" gives attributes[price][from]=100 and an empty attributes[price][to], while the
         * values list still holds "100" and "-1".
         */
        fun setRangeValues(from: Long, to: Long): Builder {
            attributeValues.add(AttributeValue(-3, from.toString()))
            attributeValues.add(AttributeValue(-4, to.toString()))

            val fromLong = if (from == -1L) "" else from.toString()
            val toLong = if (to == -1L) "" else to.toString()
            this.params[java.lang.String.format("attributes[%s][%s]", slug, "from")] = fromLong
            this.params[java.lang.String.format("attributes[%s][%s]", slug, "to")] = toLong


            return this
        }

        fun setDependentSlug(value: String?): Builder {
            this.dependentSlug = value
            return this
        }

        fun build(): FilterField {
            return FilterField(
                    slug, id, type, name, requireReload, title, attributeValues, params, dependentSlug
            )
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterField> = object : Parcelable.Creator<FilterField> {
            // Reads fields in the order writeToParcel wrote them: params come back as key-value
            // pairs, and dependentSlug is read last.
            override fun createFromParcel(parcel: Parcel): FilterField {

                val slug = parcel.readString()

                val id = parcel.readLong()
                val type = parcel.readInt()
                val name = parcel.readString()
                val requireReload = parcel.readInt() != 0
                val title = parcel.readString()
                val attributesSize = parcel.readInt()

                val values = mutableListOf<AttributeValue>()
                for (i in 0 until attributesSize) {
                    val value = parcel.readParcelable<AttributeValue>(FilterField::class.java.classLoader)
                    values.add(value)
                }

                val droppedEntries = mutableMapOf<String, String>()
                val filterParamsSize = parcel.readInt()
                for (i in 0 until filterParamsSize) {
                    droppedEntries[parcel.readString()] = parcel.readString()
                }

                return FilterField(
                        slug, id, type, name, requireReload, title, values, droppedEntries, parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FilterField?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun newBuilder(slug: String): Builder {
            return Builder(slug)
        }
    }
}
