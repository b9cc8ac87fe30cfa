/*
 * Describes a cost item of a given type and value, with its texts.
 */
package ru.albenix.amru.model

import android.text.SpannableString
import java.io.Serializable

public data class CarCost(
        public val type: Cost,
        public val value: Int,
        public val name: String,
        public val shortDescription: String,
        public val description: String
) : Serializable {
    /**
     * This field is kept out of Java serialization, so it is null after deserialization.
     */
    @Transient
    public var legendText: SpannableString? = null
}
