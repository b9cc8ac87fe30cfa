/*
 * Describes one property change: the target record id, the property name and an optional value of
 * any JSON type.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
public data class AtumRepositoryUpdateDataDto(
    @SerializedName("id")
    public val id: AtumRecordIdDto,
    @SerializedName("prop")
    public val prop: String,
    @SerializedName("value")
    public val `value`: @RawValue Any? = null,
) : Parcelable
