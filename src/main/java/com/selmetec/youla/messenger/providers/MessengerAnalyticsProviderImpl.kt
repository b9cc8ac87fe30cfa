/*
 * Routes messenger analytics calls to chat, chats-list and p2p analytics objects or to static
 * AnalyticsManager groups, mostly passing arguments straight through. The real logic is in
 * sendMessage: it always calls SendSeller.send, and for a fake chat it builds a YParams set from
 * the product, the interlocutor, the screen's Bundle extras and an analytics JSON string. It then
 * fires the first-send, buyer, auto-category and unique first-send events. Private addParam
 * overloads encode booleans, skip null or empty strings and copy fields out of JSON, and
 * createJsonObject turns a missing or malformed string into an empty object.
 */
package com.selmetec.youla.messenger.providers

import android.app.Application
import android.os.Bundle
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.Sources
import com.selmetec.youla.messenger.analytics.ChatsAnalytics
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.messenger.analytics.ChatAnalytics
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.messenger.models.entity.ProductEntity
import com.selmetec.youla.messenger.models.entity.UserEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate
import com.selmetec.youla.providers.MyUserIdProvider
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.ktx.binaryString
import com.selmetec.youla.utils.ktx.isExpressDealToggled
import org.json.JSONObject
import javax.inject.Inject

class MessengerAnalyticsProviderImpl @Inject constructor(
    private val application: Application,
    private val chatAnalytics: ChatAnalytics,
    private val chatsAnalytics: ChatsAnalytics,
    private val myUserIdProvider: MyUserIdProvider,
    private val p2pAnalyticsDelegate: P2pAnalyticsDelegate
) : MessengerAnalyticsProvider {

    override fun blackList(isBlock: Boolean) {
        AnalyticsManager.BlackLsit.chat(isBlock)
    }

    override fun chatUnpublishClickNegative(chatId: String, productId: String) {
        chatAnalytics.chatUnpublishClickNegative(chatId, productId)
    }

    override fun chatUnpublishClickPositive(chatId: String, productId: String) {
        chatAnalytics.chatUnpublishClickPositive(chatId, productId)
    }

    override fun chatUnpublishShowPopup(chatId: String, productId: String) {
        chatAnalytics.chatUnpublishShowPopup(chatId, productId)
    }

    override fun chatsAdClick(adapterName: String?) {
        chatsAnalytics.chatsAdClick(adapterName)
    }

    override fun chatsAdClose(adapterName: String?) {
        chatsAnalytics.chatsAdClose(adapterName)
    }

    override fun chatsAdCloseReason(adapterName: String?, closeReason: String) {
        chatsAnalytics.chatsAdCloseReason(adapterName, closeReason)
    }

    override fun chatsAdShow(adapterName: String?) {
        chatsAnalytics.chatsAdShow(adapterName)
    }

    override fun p2pButtonShowed(productId: String, sourceScreen: String) {
        p2pAnalyticsDelegate.buttonShowed(productId, sourceScreen)
    }

    override fun pressSellerCall(
        fromBottomSheet: Boolean,
        sources: Sources,
        callType: String?,
        productId: String,
        productFirePromoOn: Boolean?,
        sourceScreen: String,
        messageId: String?,
        recipientId: String?
    ) {
        p2pAnalyticsDelegate.pressSellerCall(
            fromBottomSheet,
            sources,
            callType,
            productId,
            productFirePromoOn,
            sourceScreen,
            messageId,
            recipientId
        )
    }

    override fun sendMessage(chatEntity: ChatEntity, bundle: Bundle, sources: Sources) {
        AnalyticsManager.SendSeller.send()
        // Only a fake chat reports the detailed first-send event; for other chats, only the
        // SendSeller.send call above runs.
        if (chatEntity.isFake) {
            val product: ProductEntity = chatEntity.product
            // The interlocutor is resolved relative to the current user's id, and its id is later
            // sent as recipient_id.
            val interlocutorUser: UserEntity = chatEntity.getInterlocutorUser(myUserIdProvider.value)
            // Category and subcategory come from the extras when present, otherwise from the
            // product itself.
            val categoryId = bundle.getString(YIntent.ExtraKeys.CATEGORY_ID) ?: product.category
            val contactSource = bundle.getString(YIntent.ExtraKeys.CONTACT_SOURCE)
            val fromFullscreen = bundle.getBoolean(YIntent.ExtraKeys.FROM_FULLSCREEN, false)
            val searchId = bundle.getString(YIntent.ExtraKeys.SEARCH_ID)
            val searchType = bundle.getString(YIntent.ExtraKeys.SEARCH_TYPE)
            // getInt returns 0 when SIM_DEPTH is absent, so sim_depth is then sent as "0".
            val simDepth = bundle.getInt(YIntent.ExtraKeys.SIM_DEPTH)
            val subcategoryId = bundle.getString(YIntent.ExtraKeys.SUBCATEGORY_ID) ?: product.subcategory
            val analyticsJson = createJsonObject(bundle.getString(YIntent.ExtraKeys.ANALYTICS_IDS))
            val params = YParams()
            // Boolean params go through binaryString and are always added, while string params are
            // dropped when null or empty.
            addParam(params, "can_buy", product.canBuy)
            addParam(params, "contact_source", contactSource)
            addParam(params, "discount", product.discount.toString())
            addParam(params, "fullscreen", fromFullscreen)
            // For example, a discount of 0 gives false here, while discount is still sent as "0"
            // because toString of a number is never empty.
            addParam(params, "is_discount_activated", product.discount > 0L)
            addParam(params, "is_promoted", product.isPromoted)
            addParam(params, "price", product.price.toString())
            addParam(params, "price_after_discount", product.discountedPrice.toString())
            addParam(params, "product_id", product.id)
            addParam(params, "promotion_type", product.promotionType.toString())
            addParam(params, "recipient_id", interlocutorUser.id)
            addParam(params, "search_id", searchId)
            addParam(params, "search_type", searchType)
            addParam(params, "sim_depth", simDepth.toString())
            addParam(params, "verified", chatEntity.owner.isVerified)
            addParam(params, "is_fire_promo_enabled", product.firePromoState.isExpressDealToggled())
            // Each line copies one analytics JSON field into params, and only sim_qid is renamed,
            // to src_sim_qid. optString yields an empty string for a missing key, so absent fields
            // are skipped.
            addParam(params, analyticsJson, "bundle_get_qid", "bundle_get_qid")
            addParam(params, analyticsJson, "bundle_id", "bundle_id")
            addParam(params, analyticsJson, "flag_suggested_subcategory", "flag_suggested_subcategory")
            addParam(params, analyticsJson, "flag_suggested_text", "flag_suggested_text")
            addParam(params, analyticsJson, "sim_qid", "src_sim_qid")
            addParam(params, analyticsJson, "similar_type", "similar_type")
            addParam(params, analyticsJson, "source_product", "source_product")
            addParam(params, analyticsJson, "source_screen", "source_screen")
            addParam(params, analyticsJson, "source_view", "source_view")
            // Carousel parameters arrive as a JSON string nested inside the analytics JSON; they
            // are parsed and merged as a whole, and a missing or malformed value parses to an
            // empty object.
            params.putAll(createJsonObject(analyticsJson.optString("carousel_params_json_str")))
            AnalyticsManager.SendSeller.firstSend(application, params, categoryId, subcategoryId, sources)
            AnalyticsManager.buyerEvent(application, categoryId, subcategoryId)
            // The auto-specific event is sent only when the resolved category id counts as an auto
            // category.
            if (CategoryUtils.isAutoCategory(categoryId)) {
                AnalyticsManager.SendSeller.chatCreateNewAuto(application)
            }
            AnalyticsManager.Unique.uniqueSendSellerFirstSend(application)
        }
    }

    override fun showProduct() {
        AnalyticsManager.VisitAdFromAll.chat()
    }

    private fun addParam(params: YParams, key: String, value: Boolean) {
        params.add(key, value.binaryString)
    }

    private fun addParam(params: YParams, key: String, value: String?) {
        // Null and empty strings are dropped, so the event carries no blank values.
        if (value == null || value.isEmpty()) return
        params.add(key, value)
    }

    /**
     * keyFrom is read from the JSON and written under keyTo; a missing key yields an empty string,
     * so nothing is added.
     */
    private fun addParam(params: YParams, jsonObject: JSONObject, keyFrom: String, keyTo: String) {
        addParam(params, keyTo, jsonObject.optString(keyFrom))
    }

    private fun createJsonObject(json: String?): JSONObject {
        // Null, empty or unparseable input gives an empty JSONObject, so callers never get null
        // and their optString lookups find nothing.
        return if (json == null || json.isEmpty()) JSONObject() else try {
            JSONObject(json)
        } catch (e: Throwable) {
            JSONObject()
        }
    }

}
