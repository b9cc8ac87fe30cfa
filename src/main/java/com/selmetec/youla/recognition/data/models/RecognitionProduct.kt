package com.selmetec.youla.recognition.data.models

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

/**
 * The product the recognition service found on the picture; its name becomes the draft's name.
 */
data class RecognitionProduct(
        @SerializedName("name") val name: String
) : NoPasaran
