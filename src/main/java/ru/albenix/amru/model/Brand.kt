/*
 * Describes a selectable brand with popularity and new flags and an optional logo.
 */
package ru.albenix.amru.model

import java.io.Serializable
import ru.am.components.models.Selectable
import ru.am.kutils.Objects

public data class Brand @JvmOverloads constructor(
        public override var id: String,
        public override var name: String,
        public var isPopular: Boolean = false,
        public var isNew: Boolean = false,
        public val logo: Logo? = null
) : Selectable, Serializable {

    /**
     * Equality and hash use only the id, replacing the data class versions. Brands with the same
     * id but different names or flags are therefore equal and collide in sets.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val brand = o as Brand
        return Objects.equal(id, brand.id)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(id)
    }

    override fun toString(): String {
        return "Brand(id=$id, name=$name, isPopular=$isPopular, isNew=$isNew, logo=$logo)"
    }

    data class Logo(
        val s: String,
        val m: String
    ) : Serializable

}
