/*
 * Holds a user and a list of products, mapped by Gson from the JSON keys "user" and "products".
 */
package com.selmetec.youla.subscriptions.api

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.google.gson.annotations.SerializedName

data class SubscriptionEntity(
    @SerializedName("user")
    val user: LegacyUserEntity,
    @SerializedName("products")
    val products: List<ProductEntity> = ArrayList()
)
