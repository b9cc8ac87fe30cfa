/*
 * Restriction kinds a user can carry; each SerializedName is the JSON string Gson matches to that
 * constant.
 */
package com.selmetec.youla.dome.domain.model

import com.google.gson.annotations.SerializedName

enum class UserRestriction {

	@SerializedName("chat_open")
	CHAT_OPEN,

	@SerializedName("safe_deal_create")
	SAFE_DEAL_CREATE,

	@SerializedName("product_create")
	PRODUCT_CREATE,

	@SerializedName("contact_info_request")
	CONTACT_INFO_REQUEST,
}
