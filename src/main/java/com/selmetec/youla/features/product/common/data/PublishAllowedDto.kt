package com.selmetec.youla.features.product.common.data

import com.google.gson.annotations.SerializedName

/**
 * If the key is absent, Gson leaves isPublishAllowed false.
 */
class PublishAllowedDto(
    @SerializedName("is_publish_allowed")
    val isPublishAllowed: Boolean,
)
