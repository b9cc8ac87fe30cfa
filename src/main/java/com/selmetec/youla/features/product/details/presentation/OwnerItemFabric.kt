/*
 * Turns a product's owner into a ProductOwnerItem for the product details screen, or returns null
 * when no owner block should appear. buildOwnerItem reads the owner from the product, decides
 * whether the block applies, and uses the two private helpers to turn the registration timestamp
 * and the review count into localized strings from the injected Resources.
 */
package com.selmetec.youla.features.product.details.presentation

import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoModel
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ktx.getOwnerAvatarUrl
import com.selmetec.youla.utils.ktx.getOwnerName
import com.selmetec.youla.utils.ktx.isVkVerified

@StabilityInferred(parameters = 0)
class OwnerItemFabric(private val resources: Resources) {

    /**
     * Formats the timestamp with TypeFormatter, then places the result into the on_youla_new
     * string template.
     */
    private fun formatOnDate(timestamp: Long): String {
        val formattedDate = TypeFormatter.fromAbsoluteTime(resources, timestamp)
        return resources.getString(R.string.on_youla_new, formattedDate)
    }

    /**
     * Zero takes a separate no-review string instead of the plural; for example, a count of 3
     * picks the plural form for 3 and passes 3 in as the format argument.
     */
    private fun reviewsLabel(ratingMarkCount: Int): String = if (ratingMarkCount == 0) {
        resources.getString(com.selmetec.youla.R.string.product_owner_without_review)
    } else {
        resources.getQuantityString(com.selmetec.youla.R.plurals.product_owner_review, ratingMarkCount,
            ratingMarkCount)
    }

    fun buildOwnerItem(product: ProductEntity, isMyProduct: Boolean): ProductOwnerItem? {
        val owner = product.owner ?: return null
        val isProposal = ProductEntity.isProposal(product.type)
        val hasOfferToRequest = product.hasResponseToRequest()

        // A proposal seen by someone other than its owner gets no owner block unless the product
        // has a response to a request; flipping any one of the three flags lets the build
        // continue.
        if (isProposal && !isMyProduct && !hasOfferToRequest) return null

        // A missing id or subscription state also yields null instead of a partial item.
        val id = owner.id ?: return null
        val subscribed =  owner.isSubscribed ?: return null
        val isVkVerified = owner.isVkVerified()

        val dateRegistered = formatOnDate(owner.dateRegistered)

        return ProductOwnerItem(
            id = id,
            date = dateRegistered,
            name = product.getOwnerName() ?: "",
            avatarUrl = product.getOwnerAvatarUrl(),
            isOnline = owner.isOnline(),
            rating = owner.ratingMark,
            reviews = reviewsLabel(owner.ratingMarkCount),
            isSubscribed = subscribed,
            showSubscribeBtn = isMyProduct.not(),
            verificationInfo = VerificationInfoModel(
                isMyProfile = isMyProduct,
                vkVerified = isVkVerified,
                vkFriendsCount = owner.verification?.vkFriendsCount ?: 0
            )
        )
    }
}
