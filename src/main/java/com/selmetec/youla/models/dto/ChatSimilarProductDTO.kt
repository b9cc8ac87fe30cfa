/*
 * Carries one similar-product entry as Gson reads it from JSON, with each property bound to the
 * key in its SerializedName annotation.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.presentation.model.YAdapterItem
import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class through reflection, so a key missing from the JSON can leave a property
 * declared non-null holding null; only the nullable types are ones Kotlin expects to be null.
 */
class ChatSimilarProductDTO(
		@SerializedName("id") val id: String,
		@SerializedName("image") val image: ImageDTO,
		@SerializedName("name") val name: String,
		@SerializedName("type") val productType: String,
		@SerializedName("price_text") val priceText: String,
		@SerializedName("discount_text") val discountText: String?,
		@SerializedName("original_price_text") val originalPriceText: String?,
		@SerializedName("fields") val fields: List<FieldDTO>,
		@SerializedName("distance") val distance: String,
		@SerializedName("is_favorite") val isFavorite: Boolean,
		@SerializedName("owner") val owner: UserDTO,
		@SerializedName("payment_available") val isPaymentAvailable: Boolean,
		@SerializedName("description") val description: String?,
		@SerializedName("delivery_available") val isDeliveryAvailable: Boolean,
		@SerializedName("is_verified") val isVerified: Boolean,

		@SerializedName("action") val action: YAdapterItem.ChatSimilarProductItem.Action
)
