/*
 * Turns messenger UI events into calls on the chat, chat-list, p2p, pixel, native-ad, seller,
 * buyer and unique-event trackers. Most overrides pass the chat and product ids straight to
 * ChatAnalytics or ChatsAnalytics, and two send nothing at all. pressSellerCall and chatsAdShow
 * each report to two trackers. sendMessage always notifies seller analytics. For a fake chat it
 * also builds a YParams set from the product, the launch Bundle and a JSON string carried in that
 * Bundle, then fires the first-send, buyer, auto-category and unique events in that order. The
 * private helpers skip empty values and turn unreadable JSON into an empty object, so missing
 * extras drop keys instead of throwing.
 */
package com.selmetec.youla.features.messenger.providers

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegateFactory
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.analytics.BuyerAnalytics
import com.selmetec.youla.base.utils.ktx.getBinaryString
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.features.product.details.domain.analytics.SendSellerAnalytics
import com.selmetec.youla.features.product.details.domain.analytics.UniqueAnalytics
import com.selmetec.youla.messenger.analytics.ChatAnalytics
import com.selmetec.youla.messenger.analytics.ChatsAnalytics
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.ProductEntity
import com.selmetec.youla.messenger.providers.MessengerAnalyticsProvider
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.ktx.isExpressDealToggled

import javax.inject.Inject

import org.json.JSONObject

@StabilityInferred(parameters = 0)
class MessengerAnalyticsProviderImpl @Inject constructor(
    private val chatAnalytics: ChatAnalytics,
    private val chatsAnalytics: ChatsAnalytics,
    private val myUserIdProvider: MyUserIdProvider,
    private val p2pAnalyticsDelegate: P2pAnalyticsDelegate,
    private val pixelAnalytics: PixelAnalytics,
    private val nativeAdAnalyticDelegateFactory: NativeAdAnalyticDelegateFactory,
    private val sendSellerAnalytics: SendSellerAnalytics,
    private val uniqueAnalytics: UniqueAnalytics,
    private val buyerAnalytics: BuyerAnalytics
) : MessengerAnalyticsProvider {

    /**
     * Created once per instance from the factory with the "chat" key, so every chatsAdShow on this
     * instance reports through the same delegate; nothing in this class reassigns it.
     */
    private var nativeAdDelegate: NativeAdAnalyticDelegate =
        nativeAdAnalyticDelegateFactory.get("chat")

    /**
     * This and the following click and popup methods pass chatId and productId unchanged to
     * ChatAnalytics, with one tracker method per UI action.
     */
    override fun complainUserClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.complainUserClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun openProfileClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.openProfileClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun reviewClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.reviewClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun blockUserClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.blockUserClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun deleteChatClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.deleteChatClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun unpublishProductNotPopupClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.unpublishProductNotPopupClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun unpublishProductYesPopupClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.unpublishProductYesPopupClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun requestReviewPopupClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.requestReviewPopupClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun productSoldNotPopup(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.productSoldNotPopup(
            chatId = chatId,
            productId = productId
        )
    }

    override fun productSoldYesPopup(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.productSoldYesPopup(
            chatId = chatId,
            productId = productId
        )
    }

    override fun cancelOrderPopupClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.cancelOrderPopupClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun hireMasterPopupClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.hireMasterPopupClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun fireMasterPopupClick(
        chatId: String,
        productId: String
    ) {
        chatAnalytics.fireMasterPopupClick(
            chatId = chatId,
            productId = productId
        )
    }

    override fun chatButtonClick(
        buttonType: String,
        chatId: String,
        productId: String
    ) {
        // The arguments are positional, so their order must match the parameter order of
        // ChatAnalytics.chatButtonClick.
        chatAnalytics.chatButtonClick(
            buttonType,
            chatId,
            productId
        )
    }

    /**
     * Required by the interface but sends no event; blackList below behaves the same way.
     */
    override fun showProduct() {
        /*Nothing*/
    }

    override fun blackList(isBlock: Boolean) {
        /*Nothing*/
    }

    override fun productBuyClick(productId: String) {
        // Only the product id is reported; this event carries no chat id.
        chatAnalytics.buyButtonClick(productId = productId)
    }

    override fun p2pButtonShowed(
        productId: String,
        sourceScreen: String
    ) {
        p2pAnalyticsDelegate.buttonShowed(productId, sourceScreen)
    }

    /**
     * Always reports the press to the p2p delegate, including the product's express-deal toggle
     * state. It adds a pixel PURCHASE event only when callType is set, so a press without a call
     * type produces a single event.
     */
    override fun pressSellerCall(
        fromBottomSheet: Boolean,
        sources: Sources,
        callType: String?,
        product: ProductEntity,
        sourceScreen: String,
        messageId: String?,
        recipientId: String?
    ) {

        val productId = product.id

        p2pAnalyticsDelegate.pressSellerCall(
            fromBottomSheet,
            sources,
            callType,
            productId,
            product.firePromoState.isExpressDealToggled(),
            sourceScreen,
            messageId,
            recipientId,
        )
        // Any non-null callType, even an empty string, sends the pixel event.
        if(callType != null) {
            // Only the settings, event type and product id are filled; the remaining slots are
            // passed as null.
            pixelAnalytics.sendEvent(
                VkPixelEvent(
                    pixelAnalytics.pixelAnalyticsSettings,
                    PixelEventType.PURCHASE,
                    null,
                    productId,
                    null,
                    null,
                    null
                )
            )
        }
    }

    override fun chatUnpublishShowPopup(
        chatId: String,
        productId: String
    ) = chatAnalytics.chatUnpublishShowPopup(
        chatId = chatId,
        productId = productId
    )

    override fun chatUnpublishClickPositive(
        chatId: String,
        productId: String
    ) = chatAnalytics.chatUnpublishClickPositive(
        chatId = chatId,
        productId = productId
    )

    override fun chatUnpublishClickNegative(
        chatId: String,
        productId: String
    ) = chatAnalytics.chatUnpublishClickNegative(
        chatId = chatId,
        productId = productId
    )

    /**
     * Reports one impression to two places: the shared native ad delegate gets the analytics
     * banner type and slot, and the chat-list tracker gets the plain banner type.
     */
    override fun chatsAdShow(
        bannerType: String,
        analyticBannerType: String,
        slotId: Any
    ) {
        nativeAdDelegate.sendAdvertShowed(analyticBannerType, slotId)
        chatsAnalytics.chatsAdShow(bannerType = bannerType)
    }

    /**
     * This and the next three methods forward scam-warning events to ChatsAnalytics in the same
     * argument order; only the close variant adds fromButton.
     */
    override fun chatHideScamShowWarning(sources: Sources, chatId: String, messageId: String, productId: String) =
        chatsAnalytics.chatHideScamShowWarning(
            sources,
            chatId,
            messageId,
            productId
        )

    override fun chatHideScamClickWarningLandingLink(sources: Sources, chatId: String, messageId: String, productId: String) =
        chatsAnalytics.chatHideScamClickWarningLandingLink(
            sources,
            chatId,
            messageId,
            productId
        )

    override fun chatHideScamClickShowMessageLink(sources: Sources, chatId: String, messageId: String, productId: String) =
        chatsAnalytics.chatHideScamClickShowMessageLink(
            sources,
            chatId,
            messageId,
            productId
        )

    override fun chatHideScamCloseWarningCloseButton(sources: Sources, chatId: String, messageId: String, productId: String, fromButton: Boolean) =
        chatsAnalytics.chatHideScamCloseWarningCloseButton(
            sources,
            chatId,
            messageId,
            productId,
            fromButton
        )

    override fun sendMessage(chatEntity: ChatEntity, bundle: Bundle, sources: Sources) {
        // Sent for every message, whether the chat is fake or not.
        sendSellerAnalytics.send(chatEntity.product.id)
        // Only a fake chat triggers the first-send event set below; for any other chat,
        // sendMessage ends after the call above.
        if (chatEntity.isFake) {
            val product = chatEntity.product
            // The interlocutor is resolved against the current user's id and supplies
            // recipient_id.
            val recipientUser = chatEntity.getInterlocutorUser(myUserIdProvider.value)
            // Bundle extras take priority for category and subcategory; when an extra is missing,
            // the product's own field is used instead.
            val categoryId = bundle.getString("y_extra_key_category_id") ?: product.category
            val contactSource = bundle.getString("y_extra_key_contact_source")
            val isFullscreen = bundle.getBoolean("y_extra_key_from_fullscreen", false)
            val searchId = bundle.getString("y_extra_key_sid")
            val searchType = bundle.getString("y_extra_key_search_type")
            // A missing extra reads as 0, so sim_depth is still added as "0".
            val simDepth = bundle.getInt("y_extra_key_sim_depth")
            val subcategoryId = bundle.getString("y_extra_key_subcategory_id") ?: product.subcategory
            // Missing or malformed JSON gives an empty object, and then every addJsonParam below
            // adds nothing.
            val similarKanlids = bundle.getString("y_extra_key_kanlids").parseJson()
            val productId = product.id

            // Boolean params are always added, while string params are skipped when null or empty.
            // Numeric values turned into text are never empty, so they are always present. For
            // example, a discount of 0 adds discount "0" and sets is_discount_activated from 0 >
            // 0, which is false.
            val params = YParams()
                .addBooleanParam("can_buy", product.canBuy)
                .addNonEmptyParam("contact_source", contactSource)
                .addNonEmptyParam("discount", product.discount.toString())
                .addBooleanParam("fullscreen", isFullscreen)
                .addBooleanParam("is_discount_activated", product.discount > 0)
                .addNonEmptyParam("price", product.price.toString())
                .addNonEmptyParam("price_after_discount", product.discountedPrice.toString())
                .addNonEmptyParam("product_id", productId)
                .addNonEmptyParam("promotion_type", product.promotionType.toString())
                .addNonEmptyParam("recipient_id", recipientUser.id)
                .addNonEmptyParam("search_id", searchId)
                .addNonEmptyParam("search_type", searchType)
                .addNonEmptyParam("sim_depth", simDepth.toString())
                .addBooleanParam("is_fire_promo_enabled", product.firePromoState.isExpressDealToggled())
                .addJsonParam(
                    similarKanlids,
                    "bundle_get_qid",
                    "bundle_get_qid"
                )
                .addJsonParam(similarKanlids, "bundle_id", "bundle_id")
                .addJsonParam(
                    similarKanlids,
                    "flag_suggested_subcategory",
                    "flag_suggested_subcategory",
                )
                .addJsonParam(
                    similarKanlids,
                    "flag_suggested_text",
                    "flag_suggested_text",
                )
                .addJsonParam(similarKanlids, "sim_qid", "src_sim_qid")
                .addJsonParam(similarKanlids, "similar_type", "similar_type")
                .addJsonParam(similarKanlids, "source_product", "source_product")
                .addJsonParam(similarKanlids, "source_screen", "source_screen")
                .addJsonParam(similarKanlids, "source_view", "source_view")

            // Merges the carousel JSON, stored as a string inside the kanlids JSON, into params
            // after the fixed keys; an absent or malformed string merges an empty object.
            params.putAll(
                similarKanlids.parseYParamsJson("carousel_params_json_str"),
            )

            // The first-send event carries the built params together with the resolved category
            // ids, not necessarily the product's own ids.
            sendSellerAnalytics.firstSend(
                params,
                productId,
                categoryId,
                subcategoryId,
                sources
            )
            buyerAnalytics.buyerEvent(
                categoryId,
                subcategoryId
            )
            // chatCreateNewAuto fires only when CategoryUtils classes the resolved category id as
            // auto.
            if(CategoryUtils.isAutoCategoryId(categoryId)) {
                sendSellerAnalytics.chatCreateNewAuto()
            }
            // Fired last, after the seller, buyer and auto events.
            uniqueAnalytics.uniqueSendSellerFirstSend()
        }
    }

    /**
     * Reads a string stored under the given key and parses it as a nested object. optString gives
     * "" for a missing key, which parseJson turns into an empty object.
     */
    private fun JSONObject.parseYParamsJson(
        carouselParamsJsonStr: String,
    ): JSONObject {
        return optString(carouselParamsJsonStr).parseJson()
    }

    /**
     * Returns the same instance for chaining; a null or empty value leaves params untouched.
     */
    private fun YParams.addNonEmptyParam(
        key: String,
        value: String?
    ): YParams {
        if(value.isNullOrEmpty()) return this
        add(key, value)
        return this
    }

    /**
     * Always adds the key, writing the flag in the form produced by getBinaryString.
     */
    private fun YParams.addBooleanParam(
        key: String,
        value: Boolean
    ): YParams {
        add(key, value.getBinaryString())
        return this
    }

    /**
     * Copies json[jsonKey] into params under dateKey. A key missing from json yields "" from
     * optString, so nothing is added.
     */
    private fun YParams.addJsonParam(
        json: JSONObject,
        jsonKey: String,
        dateKey: String
    ) = addNonEmptyParam(dateKey, json.optStringValue(jsonKey))

    private fun JSONObject.optStringValue(
        key: String
    ): String = optString(key)

    // Falls back to an empty object on empty or malformed input
    private fun String?.parseJson(): JSONObject {
        if(this.isNullOrEmpty()) return JSONObject()
        return try {
            JSONObject(this)
        } catch (e: Throwable) {
            JSONObject()
        }
    }
}
