/*
 * Gson request body that carries one required image id under the key image_id.
 */
package com.selmetec.youla.recognition.data.models.dto

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

class RecognizeRequest(
    @SerializedName("image_id") private val imageId: String
) : NoPasaran
