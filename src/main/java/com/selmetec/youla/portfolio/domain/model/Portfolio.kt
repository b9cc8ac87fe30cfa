/*
 * Holds one portfolio with its images, field definitions and chosen values, all Parcelable through
 * kotlinx.parcelize so the whole tree can travel in an Android Bundle or Intent.
 */
package com.selmetec.youla.portfolio.domain.model

import android.os.Parcelable
import com.selmetec.youla.data.model.FeatureImage
import kotlinx.parcelize.Parcelize

@Parcelize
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
) : Parcelable {

    @Parcelize
    data class Value(
        val id: Long?,
        val value: String,
        val fieldSlug: String
    ) : Parcelable

    @Parcelize
    data class Field(
        val id: Long,
        val title: String,
        val widget: String,
        val slug: String,
        val type: String,
        val isRequired: Boolean,
        val values: List<Value>
    ) : Parcelable

    /**
     * Recomputed on each read: drops null images and those with network false, keeping order, so
     * [null, a(network), b(local)] gives [a's id].
     */
    val networkImageIds: List<String>
        get() = images
            .filterNotNull()
            .filter { it.network }
            .map { it.id }
}
