/*
 * Gson model of the single is_publish_allowed flag from the response.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class PublishAllowedDto(
	@SerializedName("is_publish_allowed") val isPublishAllowed: Boolean
)
