/*
 * Gson model of one subcategory from photo recognition, carrying its id, title, form and attribute
 * list; the private order field cannot be read outside the class.
 */
package com.selmetec.youla.recognition.data.models

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

data class Subcategory(
        @SerializedName("id") val id: Long,
        @SerializedName("title") val title: String,
        @SerializedName("form") val form: Form,
        @SerializedName("attributes") val attributes: List<Attribute>,
        @SerializedName("order") private val order: Int
) : NoPasaran
