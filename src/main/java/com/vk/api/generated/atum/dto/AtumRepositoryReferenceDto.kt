/*
 * Refers to a repository target through optional dsl and object_ref forms; both default to null
 * and nothing here requires either, so callers must check each.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumRepositoryReferenceDto(
    @SerializedName("dsl")
    val dsl: AtumRepositoryDslReferenceDto? = null,
    @SerializedName("object_ref")
    val objectRef: AtumRepositoryObjectReferenceDto? = null,
) : Parcelable
