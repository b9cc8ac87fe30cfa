/*
 * Result of determinePrice: the list of price points and the recognized product.
 */
package com.selmetec.youla.recognition.data.models

import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

data class RecognitionInfo(
    @SerializedName("prices") val prices: List<Point>,
    @SerializedName("product") val product: RecognitionProduct
) : NoPasaran
