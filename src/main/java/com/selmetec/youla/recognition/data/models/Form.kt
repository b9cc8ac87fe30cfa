package com.selmetec.youla.recognition.data.models

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

/**
 * Form types are plain strings, so any other value can still reach code that reads them.
 */
const val FORM_TYPE_ORDINARY = "ORDINARY"
const val FORM_TYPE_DISABLED = "DISABLED"

/**
 * How a subcategory's attributes are offered: type is one of the FORM_TYPE values, title heads the
 * form.
 */
data class Form(
        @SerializedName("type") val type: String,
        @SerializedName("title") val title: String
) : NoPasaran
