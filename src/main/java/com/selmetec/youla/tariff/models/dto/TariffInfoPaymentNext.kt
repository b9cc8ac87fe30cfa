/*
 * Titled notice parsed by Gson; message comes from the JSON text key.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

class TariffInfoPaymentNext(
	@SerializedName("title") val title: String,
	@SerializedName("text") val message: String?,
	@SerializedName("link") val link: String?
)
