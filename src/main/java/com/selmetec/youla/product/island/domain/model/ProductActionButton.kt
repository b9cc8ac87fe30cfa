/*
 * Describes one action button for a product screen: its visual style, its title text and the
 * Action to run when it is tapped. Action is a sealed interface, so a `when` over it can cover
 * every variant without an else branch, and most variants carry the one id or link that the action
 * needs.
 */
package com.selmetec.youla.product.island.domain.model

data class ProductActionButton(
    val style: Style,
    val title: String,
    val action: Action
) {
    enum class Style {
        PRIMARY,
        SECONDARY,
        BUY,
        FLAT,
        GREY,
        HIGHLIGHT,
        MUTED,
        RED,
        WHITE,
        UNKNOWN
    }

    sealed interface Action {
        data class WriteToSeller(val sellerId: String) : Action
        /**
         * CallToSeller is the only variant that holds two ids, the product and the seller.
         */
        data class CallToSeller(val productId: String, val sellerId: String) : Action
        data class WriteToModerationSupport(val supportUrl: String) : Action
        /**
         * WriteToSupport has no fields, and its equals and hashCode depend only on the class, so
         * any two instances compare equal and share a hash.
         */
        class WriteToSupport : Action {
            override fun equals(other: Any?) = other is WriteToSupport

            override fun hashCode(): Int {
                return javaClass.hashCode()
            }

            override fun toString(): String {
                return "ProductActionButton.Action.WriteToSupport"
            }
        }
        data class PublishProduct(val productId: String) : Action
        data class DeleteProduct(val productId: String) : Action
        data class AddProductDiscount(val productId: String) : Action
        data class SubscribeToSeller(val sellerId: String) : Action
        data class RemoveProductDiscount(val productId: String) : Action
        data class ChangeProduct(val productId: String) : Action
        data class RespondToProposal(val productId: String) : Action
        data class ShowOrderDetails(val orderId: String) : Action
        data class ArchiveProduct(val productId: String) : Action
        data class BuyProduct(val productId: String) : Action
        data class Promote(val productId: String) : Action
        data class CreatePortfolio(val userId: String) : Action
        data class EditPortfolio(val userId: String) : Action
        data class ComplainToProduct(val productId: String) : Action
        data class ApplyForVacancy(val productId: String) : Action
        data class OpenLink(val link: String) : Action
        /**
         * Unknown overrides only toString, so equality stays by identity and two separate Unknown
         * instances are never equal, unlike WriteToSupport.
         */
        class Unknown : Action {
            override fun toString(): String {
                return "ProductActionButton.Action.Unknown"
            }
        }
    }
}
