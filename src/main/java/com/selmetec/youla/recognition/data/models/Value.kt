/*
 * One selectable attribute value; id and value override FieldItemValue as mutable vars, and value
 * may be null.
 */
package com.selmetec.youla.recognition.data.models

import com.selmetec.youla.domain.model.field.FieldItemValue
import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("id") override var id: Long,
    @SerializedName("value") override var value: String?,
    @SerializedName("is_selected") val isSelected: Boolean
) : FieldItemValue, NoPasaran
