/*
 * Declares the closed set of actions that the island product screen's store uses internally, all
 * subtypes of IslandProductAction. Related actions are grouped under nested sealed interfaces, so
 * a when over one group, such as Data or PostAction, can be exhaustive without an else branch.
 * Every action is a plain class rather than a data class or object, so each instance equals only
 * itself and parameterless actions are told apart by type alone.
 */
package com.selmetec.youla.product.island.presentation.mvi

import com.selmetec.youla.product.island.domain.model.ProductScreenCursor
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.domain.INativeAd
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductPrice
import com.selmetec.youla.product.island.domain.model.ProductResult
import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.product.island.domain.model.ProductWidgetType

sealed interface IslandProductInternalAction : IslandProductAction {

    /**
     * Loaded and Updated carry the same content fields (sections, widgets, cursor, price and
     * flags), while only Loaded and Error also carry the product id and analytics context.
     */
    sealed interface Data : IslandProductInternalAction {
        /**
         * isOwner is nullable, so it has three states: true, false and unknown; needScrollToTop
         * has the same name as Refresh's parameter.
         */
        class Loaded(
            val productId: String,
            val categoryId: String,
            val subcategoryId: String,
            val ownerId: String,
            val isPromoted: Boolean,
            val prevSource: Source?,
            val analyticsIdsBox: AnalyticsIdsBox?,
            val sections: List<ProductSection>,
            val widgets: List<ProductWidget>,
            val nextCursor: ProductScreenCursor,
            val isOwner: Boolean?,
            val isSubscribed: Boolean,
            val screenId: String,
            val version: Int,
            val action: Action?,
            val analyticsIdsString: String?,
            val isFreeDeliveryAvailable: Boolean,
            val price: ProductPrice,
            val canBuy: Boolean,
            val needScrollToTop: Boolean
        ) : Data

        /**
         * Has no ids or analytics fields, so those values cannot be read from this action.
         */
        class Updated(
            val sections: List<ProductSection>,
            val widgets: List<ProductWidget>,
            val nextCursor: ProductScreenCursor,
            val isOwner: Boolean?,
            val isSubscribed: Boolean,
            val screenId: String,
            val version: Int,
            val isFreeDeliveryAvailable: Boolean,
            val price: ProductPrice,
            val canBuy: Boolean
        ) : Data

        /**
         * Repeats Loaded's identity and analytics fields and adds the throwable, so a failed load
         * still has that context.
         */
        class Error(
            val productId: String,
            val prevSource: Source?,
            val analyticsIdsBox: AnalyticsIdsBox?,
            val action: Action?,
            val analyticsIdsString: String?,
            val throwable: Throwable
        ) : Data
    }

    /**
     * needScrollToTop defaults to false, so a plain Refresh() passes false.
     */
    class Refresh(val needScrollToTop: Boolean = false) : IslandProductInternalAction
    class ViewedAnalyticsSent : IslandProductInternalAction
    class HandlePostAction : IslandProductInternalAction

    /**
     * Payload-free actions, one per kind such as Call, Write or AddToFavorite; a stored instance
     * never equals a newly created one, so they are matched by type checks.
     */
    sealed interface PostAction : IslandProductInternalAction {
        class Call : PostAction
        class Skip : PostAction
        class Abuse : PostAction
        class AddToFavorite : PostAction
        class SubscribeToUser : PostAction
        class Write : PostAction
        class SafeDeal : PostAction
        class RespondToVacancy : PostAction
        class ServiceRequest : PostAction
    }

    sealed interface CreditButton : IslandProductInternalAction {
        /**
         * blockId and rbAdvertisement are required, but slotId may be null.
         */
        class Loaded(val blockId: String, val rbAdvertisement: RbAdvertisement, val slotId: Int?) : CreditButton
        class Error : CreditButton
        class WasShow : CreditButton
    }

    sealed interface AutoRenewal : IslandProductInternalAction {
        /**
         * Keeps the earlier ProductBlock.AutoRenewal, so that value is still available when a
         * change fails.
         */
        class ChangeError(val prevAutoRenewal: ProductBlock.AutoRenewal) : AutoRenewal
    }

    sealed interface AutoBoost : IslandProductInternalAction {
        class Update(val autoBoost: ProductBlock.AutoBoost) : AutoBoost
        class Clear() : AutoBoost
        /**
         * vasAutoBoostEntity is nullable, so a finished load may carry no entity.
         */
        class Loaded(val vasAutoBoostEntity: VasAutoBoostEntity?) : AutoBoost
    }

    sealed interface Promotions : IslandProductInternalAction {
        class Update(val promotions: ProductBlock.PromotionsItem) : Promotions
    }

    sealed interface SimilarNativeAd : IslandProductInternalAction {
        class Loaded(val nativeAd: INativeAd) : SimilarNativeAd
        /**
         * Hide takes a whole ProductBlock, whereas UpdateProductBlock and PartialScreenUpdate use
         * string ids.
         */
        class Hide(val block: ProductBlock) : SimilarNativeAd
    }

    sealed interface ServiceRequest : IslandProductInternalAction {
        class Respond() : ServiceRequest
    }

    sealed interface NativeAdvert : IslandProductInternalAction {
        /**
         * Loaded and Empty implement IslandProductInternalAction directly rather than
         * NativeAdvert, so a check or when branch on NativeAdvert does not match them.
         */
        class Loaded(val blockId: String, val ad: INativeAd) : IslandProductInternalAction
        class Empty() : IslandProductInternalAction
    }

    sealed interface DeferredBlock : IslandProductInternalAction {
        /**
         * Show takes a ProductResult.Screen specifically, while PartialScreenUpdateSuccess takes
         * any ProductResult.
         */
        class Show(val result: ProductResult.Screen) : DeferredBlock
        class HideShimmer : DeferredBlock
    }

    /**
     * Pairs one block id with its list of ProductBlock.ProductList.ProductBlockItem entries.
     */
    class UpdateProductBlock(val id: String, val productBlock: List<ProductBlock.ProductList.ProductBlockItem>) : IslandProductInternalAction
    class EditProduct(val source: SourceScreen) : IslandProductInternalAction
    /**
     * Keyed by string id, so each id appears at most once with a single Boolean.
     */
    class UpdateOwner(val subscriptions: Map<String, Boolean>) : IslandProductInternalAction
    class SubscribeToSeller(val sellerId: String) : IslandProductInternalAction
    /**
     * MakeDeleteProduct and DeleteProduct take the same Source.Screen and differ only by type;
     * ProductDeleted carries no id.
     */
    class MakeDeleteProduct(val source: Source.Screen) : IslandProductInternalAction
    class ProductDeleted() : IslandProductInternalAction
    class DeleteProduct(val source: Source.Screen) : IslandProductInternalAction
    class UpdateFavoriteState(val favoriteState: ProductWidget.Navbar.FavoriteState) : IslandProductInternalAction
    /**
     * blockIds and widgets name the blocks and widget types involved; silent stays false unless
     * set explicitly.
     */
    class PartialScreenUpdate(val blockIds: List<String>, val widgets: List<ProductWidgetType>, val silent: Boolean = false) : IslandProductInternalAction
    class PartialScreenUpdateSuccess(val result: ProductResult) : IslandProductInternalAction
    class ShowMoreAttributes() : IslandProductInternalAction
    class DeleteDiscount() : IslandProductInternalAction
    class AddDiscount() : IslandProductInternalAction
    /**
     * FullScreenLoading and ShimmerLoading are separate actions, each with one Boolean, true to
     * show and false to hide.
     */
    class FullScreenLoading(val isShow: Boolean) : IslandProductInternalAction
    class Archive() : IslandProductInternalAction
    class ShimmerLoading(val isShow: Boolean) : IslandProductInternalAction
    class UpdateDelivery(val isChecked: Boolean) : IslandProductInternalAction
    class UpdateTempPhone(val phone: String) : IslandProductInternalAction
    class FavoritesChange(val favorites: List<String>) : IslandProductInternalAction
    class Publish(val source: SourceScreen) : IslandProductInternalAction
    /**
     * Its supertype is IslandProductViewAction, not IslandProductInternalAction directly; both
     * sourceScreen and newPrice may be null.
     */
    class Republish(val sourceScreen: SourceScreen?, val newPrice: Long?) : IslandProductViewAction
}
