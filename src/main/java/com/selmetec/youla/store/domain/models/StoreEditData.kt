/*
 * Parcelable state of a store edit form: logo, title, description, specialization and images, plus
 * flags for being updated and for allowing publishing.
 */
package com.selmetec.youla.store.domain.models

import com.selmetec.youla.data.model.FeatureImage
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class StoreEditData(
    val logo: FeatureImage? = null,
    val title: String = "",
    val description: String = "",
    val specialization: StoreSpecialization,
    val images: List<FeatureImage?> = arrayListOf(),
    val isUpdated: Boolean = false,
    val canPublishChanges: Boolean = false
): Parcelable
