/*
 * Pairs a record id with an as_name string; the nested AtumRecordIdDto is parsed and parcelled
 * along with it.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AtumRepositoryDslReferenceObjectDto(
    @SerializedName("record_id")
    val recordId: AtumRecordIdDto,
    @SerializedName("as_name")
    val asName: String,
) : Parcelable
