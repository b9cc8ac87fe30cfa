/*
 * Immutable portfolio model holding owner, category, images and field definitions, with chosen
 * values kept as sets under string keys.
 */
package com.selmetec.youla.models

data class Portfolio(
        val id: String,
        val ownerId: String,
        val category: String,
        val categoryName: String,
        val images: List<FeatureImage?>,
        val portfolioFields: List<Field>?,
        val portfolioValues: Map<String, Set<Value>>,
        val dateUpdated: Long,
        val isDeleted: Boolean,
        val isFake: Boolean = false
) {
    /**
     * Describes one portfolio field and carries its own list of values.
     */
    data class Field(
            val id: Long,
            val title: String,
            val widget: String,
            val slug: String,
            val type: String,
            val isRequired: Boolean,
            val values: List<Value>
    )

    /**
     * Data-class equality means equal values collapse into one entry within the portfolioValues
     * sets.
     */
    data class Value(
            val id: Long?,
            val value: String,
            val fieldSlug: String
    )

}
