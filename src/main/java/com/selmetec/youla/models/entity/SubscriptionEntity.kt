/*
 * Pairs a user with that user's products as read from JSON, and products is an empty list when the
 * constructor is called without it.
 */
package com.selmetec.youla.models.entity

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SubscriptionEntity(@SerializedName("user") val user: UserEntity,
                              @SerializedName("products") var products: ArrayList<ProductEntity> = ArrayList<ProductEntity>()) {
    /**
     * Because products is part of the data class's equals and hashCode, adding an item changes
     * both.
     */
    fun addProduct(item:ProductEntity){
        this.products.add(item)
    }
}
