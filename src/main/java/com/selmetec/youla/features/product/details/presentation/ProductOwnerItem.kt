/*
 * Immutable holder of the data shown for a product's owner: id, date, name, optional avatar,
 * online and subscription flags, rating, reviews text and verification info.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoModel

class ProductOwnerItem(
        val id: String,
        val date: String,
        val name: String,
        val avatarUrl: String?,
        val isOnline: Boolean,
        val rating: Float,
        val reviews: String,
        val isSubscribed: Boolean,
        val showSubscribeBtn: Boolean,
        val verificationInfo: VerificationInfoModel
)
