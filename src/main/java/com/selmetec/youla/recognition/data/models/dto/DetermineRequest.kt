/*
 * Gson request body naming a subcategory, attribute id lists by string key, and an optional image
 * id.
 */
package com.selmetec.youla.recognition.data.models.dto

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

/**
 * The properties are private and have no getters, so Gson reads them only through reflection when
 * serializing.
 */
class DetermineRequest(
    @SerializedName("subcategory_id") private val subcategoryId: Long,
    @SerializedName("attributes") private val attributes: Map<String, List<Long>>,
    @SerializedName("image_id") private val imageId: String?
) : NoPasaran
