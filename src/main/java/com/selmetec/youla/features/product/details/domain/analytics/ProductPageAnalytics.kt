/*
 * Turns user actions on a product page into analytics events. Each public method builds a payload
 * from a product or its ids and hands it to one or more sender methods inherited from
 * BaseAnalytics: sendNewPixelEvent, sendMyTracker or queueYTrackerEvent. firstPageOpen also sends
 * to the injected MediatagAnalytics. Payloads take four forms: JSON from JsonBuilder or YParams,
 * string maps of ids, createYTrackerEvent chains, and lambda blocks. The three helper analytics
 * objects declared at the end share the tracker given to the constructor.
 */
package com.selmetec.youla.features.product.details.domain.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics
import com.selmetec.youla.analitycs.api.mediatag.MediatagEvent
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.analitycs.api.utils.JsonBuilder
import com.selmetec.youla.analytics.BuyerAnalytics
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.presentation.model.YParams
import org.json.JSONObject
import javax.inject.Inject

class ProductPageAnalytics @Inject constructor(
        analyticsHolder: AnalyticsTracker,
        private val mediatagAnalytics: MediatagAnalytics
) : BaseAnalytics(analyticsHolder) {

    /**
     * customName is the value written under "source_screen" by delete and deleteConfirm; the
     * constant names themselves are never sent.
     */
    enum class SourceScreen(val customName: String) {
        PRODUCT_SOURCE("product"),
        OPTIONS_SOURCE("options"),
        DELETE_POPUP_SOURCE("unpublish_popup")
    }

    /**
     * Used only by pressCallButton, where each argument becomes one map entry. For example, ("42",
     * "7", "12") gives {content_ids=42, category=7, subcategory=12}, so content_ids holds a single
     * id here.
     */
    private fun createProductParams(productId: String, category: String, subcategory: String): HashMap<String, String> =
            hashMapOf(
                    "content_ids" to productId,
                    "category" to category,
                    "subcategory" to subcategory
            )

    /**
     * A null product still sends the VIEW_PRODUCT pixel, with category, id and both prices passed
     * as null.
     */
    fun firstPageOpen(product: ProductEntity?) {
        sendNewPixelEvent(
                VkPixelEvent(
                        getPixelSettings(),
                        PixelEventType.VIEW_PRODUCT,
                        product?.category,
                        product?.id,
                        product?.discountedPrice,
                        product?.price
                )
        )
        // The mediatag event is sent only for a non-null product and carries just its id.
        product?.let { mediatagAnalytics.sendEvent(MediatagEvent.textEvent(it.id)) }
    }

    fun pressCallButton(
            firePromoOn: Boolean,
            fromBottomSheet: Boolean,
            yParams: YParams,
            productId: String,
            categoryId: String,
            subcategoryId: String,
            sources: Sources
    ) {
        // The MyTracker event goes out before the branch, so both paths send it.
        sendMyTracker("PressCallButton", createProductParams(productId, categoryId, subcategoryId))
        when {
            // The bottom sheet path sends yParams as received, without the sources and fire promo
            // keys that the other path adds.
            fromBottomSheet -> queueYTrackerEvent(AnalyticsContract.EventType.PRESS_SELLER_CALL_BOTTOM_SHEET, yParams.asJson())
            else            -> {
                // These keys are added to the caller's yParams object itself before it is
                // converted to JSON.
                yParams.add("sources", sources.asString)
                yParams.add("is_fire_promo_enabled", firePromoOn)
                queueYTrackerEvent(AnalyticsContract.EventType.PRESS_SELLER_CALL, yParams.asJson())
            }
        }
    }

    fun pressSendButton(yParams: YParams?, productEntity: ProductEntity?) {
        // Both values are assigned exactly once in the if/else, so they can stay vals. A null
        // entity falls back to empty strings, so the MyTracker map and the pixel event are still
        // sent.
        val category: String
        val subcategory: String
        if (productEntity != null) {
            category = productEntity.category
            subcategory = productEntity.subcategory
        } else {
            category = ""
            subcategory = ""
        }
        sendMyTracker("PressSendButton", BaseAnalytics.MT.createCategoriesMap(category, subcategory))
        // A null yParams is replaced by an empty JSONObject, so the chat event is queued in every
        // case.
        queueYTrackerEvent(AnalyticsContract.EventType.PRESS_SELLER_CHAT, yParams?.asJson() ?: JSONObject())
        // Unlike firstPageOpen, this pixel passes no discounted price. Id and price are null when
        // the entity is null.
        sendNewPixelEvent(
                VkPixelEvent(
                        getPixelSettings(),
                        PixelEventType.ADD_TO_CART,
                        category,
                        productEntity?.id,
                        productEntity?.price
                )
        )
    }

    fun pressAddFavourite(categoryId: String, subcategoryId: String) {
        sendMyTracker("AddFavourite", BaseAnalytics.MT.createCategoriesMap(categoryId, subcategoryId))
    }

    /**
     * Takes the domain Product rather than ProductEntity, so the id comes from productId instead
     * of id.
     */
    fun help(productEntity: Product) {
        queueYTrackerEvent(
                AnalyticsContract.EventType.PRODUCT_HELP_CLICK,
                JsonBuilder()
                        .append("product_id", productEntity.productId)
                        .append("prod_blocked", productEntity.isBlocked)
                        .append("block_mode", productEntity.blockMode)
                        .append("block_type", productEntity.blockType)
                        .build()
        )
    }

    /**
     * The caller builds the JSON; it is forwarded without changes.
     */
    fun pressFullScreen(params: JSONObject) {
        queueYTrackerEvent(AnalyticsContract.EventType.AD_IMG_SHOW, params)
    }

    fun pressMap(productId: String) {
        // Uses the lambda form of queueYTrackerEvent, with screen "product_card" and target
        // "location".
        queueYTrackerEvent("product_card", "location") {
            productId(productId)
            element("location_button")
            actionClick()
        }
    }

    /**
     * Sends the product's archive, block and sold state, each with its mode, plus the screen where
     * deletion started.
     */
    fun delete(productEntity: ProductEntity,
               source: SourceScreen) {
        queueYTrackerEvent(AnalyticsContract.EventType.PRODUCT_DELETE_CLICK, JsonBuilder()
                .append("product_id", productEntity.id)
                .append("prod_archived", productEntity.isArchived)
                .append("prod_blocked", productEntity.isBlocked)
                .append("prod_sold", productEntity.isSold)
                .append("sold_mode", productEntity.soldMode)
                .append("block_mode", productEntity.blockMode)
                .append("block_type", productEntity.blockType)
                .append("archive_mode", productEntity.archivationMode)
                .append("source_screen", source.customName)
                .build())
    }

    /**
     * Uses the same keys as delete and differs only in event type, so a click and its confirmation
     * can be matched by product and screen.
     */
    fun deleteConfirm(productEntity: ProductEntity,
                      source: SourceScreen) {
        queueYTrackerEvent(AnalyticsContract.EventType.PRODUCT_DELETE_CONFIRM, JsonBuilder()
                .append("product_id", productEntity.id)
                .append("prod_archived", productEntity.isArchived)
                .append("prod_blocked", productEntity.isBlocked)
                .append("prod_sold", productEntity.isSold)
                .append("sold_mode", productEntity.soldMode)
                .append("block_mode", productEntity.blockMode)
                .append("block_type", productEntity.blockType)
                .append("archive_mode", productEntity.archivationMode)
                .append("source_screen", source.customName)
                .build())
    }

    /**
     * Uses the same fields as delete except source_screen, which this method does not take.
     */
    fun pressOptions(productEntity: ProductEntity) {
        queueYTrackerEvent(AnalyticsContract.EventType.PRODUCT_OPTION_CLICK, JsonBuilder()
                .append("product_id", productEntity.id)
                .append("prod_archived", productEntity.isArchived)
                .append("prod_blocked", productEntity.isBlocked)
                .append("prod_sold", productEntity.isSold)
                .append("sold_mode", productEntity.soldMode)
                .append("block_mode", productEntity.blockMode)
                .append("block_type", productEntity.blockType)
                .append("archive_mode", productEntity.archivationMode)
                .build())
    }

    fun pressSafeBuyButton(productId: String) {
        // Passes an empty second argument, unlike the other builder calls, which name a target.
        queueYTrackerEvent("product", "") {
            element("buy_button")
            actionClick()
            productId(productId)
        }
    }

    /**
     * Builds the event with a createYTrackerEvent chain and queues the finished object.
     */
    fun showProductInShopButtonClick(productId: String) {
        queueYTrackerEvent(
                createYTrackerEvent("product", "shop_redirect")
                        .productId(productId)
                        .element("shop_button")
                        .actionClick()
        )
    }

    fun showTooltipFavorite(productId: String) {
        queueYTrackerEvent(
                createYTrackerEvent("product", "favourite")
                        .element("tooltip")
                        .productId(productId)
                        .actionShow()
        )
    }


    /**
     * All three are built directly from the constructor's analyticsHolder when the instance is
     * created, rather than injected. This gives callers one entry point for seller, unique and
     * buyer events.
     */
    val sendSellerAnalytics = SendSellerAnalytics(analyticsHolder)
    val uniqueAnalytics = UniqueAnalytics(analyticsHolder)
    val buyerAnalytics = BuyerAnalytics(analyticsHolder)
}
