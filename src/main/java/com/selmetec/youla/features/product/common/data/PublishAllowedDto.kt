/*
 * Gson reads the is_publish_allowed field of the response into the boolean that ProductsRepository
 * emits.
 */
package com.selmetec.youla.features.product.common.data

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
class PublishAllowedDto(
    @SerializedName("is_publish_allowed")
    val isPublishAllowed: Boolean,
)
