/*
 * Gson response model that exposes the Subcategory list read from the subcategories key of a
 * recognition reply.
 */
package com.selmetec.youla.recognition.data.models.dto

import com.selmetec.youla.models.NoPasaran
import com.selmetec.youla.recognition.data.models.Subcategory
import com.google.gson.annotations.SerializedName

class RecognizeResponse(
    @SerializedName("subcategories") val subcategories: List<Subcategory>
) : NoPasaran
