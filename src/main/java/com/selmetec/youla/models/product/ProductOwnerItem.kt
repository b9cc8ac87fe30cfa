/*
 * Models a product's owner as a sealed type whose one shown variant holds profile and subscription
 * display fields.
 */
package com.selmetec.youla.models.product

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity

sealed class ProductOwnerItem(
    open val id: String?
) {

    /**
     * Passes only the id, possibly null, to the legacy user entity; all other owner fields are
     * dropped.
     */
    fun toUserEntity() = UserEntity(
        id
    )

    data class ProductOwnerBItem(
        override val id: String?,
        val name: String?,
        val avatarUrl: String?,
        val isOnline: Boolean?,
        val onlineText: String?,
        val rating: Float?,
        val isSubscribed: Boolean?,
        val showSubscribeBtn: Boolean,
        val isVerified: Boolean?,
        val type: String?
    ) : ProductOwnerItem(
        id = id
    )

}
