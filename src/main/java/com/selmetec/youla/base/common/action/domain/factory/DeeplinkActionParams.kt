/*
 * Reads action parameters from a deeplink URI. Most values are delegated to a URIActionParams
 * built from the same URI, while identifiers, flags and the target screen come from query
 * parameters. The URI host decides which key holds the product id, whether the type is a popup,
 * and which screen number results. filterParams may call the short-URL API synchronously.
 */
package com.selmetec.youla.base.common.action.domain.factory

import android.net.Uri
import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.actions.FilterParams
import com.selmetec.youla.api.ShortUrlApi
import com.selmetec.youla.providers.MyUserIdProvider
import com.selmetec.youla.utils.ktx.optBoolean
import com.selmetec.youla.base.utils.ktx.optInt
import com.selmetec.youla.utils.ktx.optString
import org.json.JSONObject
import timber.log.Timber

class DeeplinkActionParams(
        private val uri: Uri,
        private val shortUrlApi: ShortUrlApi,
        private val userIdProvider: MyUserIdProvider
) : ActionParams {

    private val host by lazy { uri.host ?: "" }

    private val uriParams = URIActionParams(uri)

    override val categorySlug: String get() = uriParams.categorySlug

    override val storeId: String get() = uriParams.storeId

    override val userId: String get() = uri.optString("id")

    override val chatId: String get() = uriParams.chatId

    override val disputeId: String get() = uriParams.disputeId

    override val orderId: String get() = uriParams.orderId

    override val text: String get() = uriParams.text

    private val hasProductId by lazy { productId.isNotBlank() }

    private val hasDisputeOrderUserType by lazy { disputeId.isNotBlank() && orderId.isNotBlank() && userType.isNotBlank() }

    private val hasOrderUserTypeProduct by lazy { orderId.isNotBlank() && userType.isNotBlank() && productId.isNotBlank() }

    /**
     * On a product host the id is under id, and on any other host under product_id. For example,
     * host user with product_id=5 gives 5.
     */
    override val productId: String get() = uri.optString(if (host == "product") "id" else "product_id")

    private val section by lazy { uri.optString("section") }

    private val filter by lazy { uri.optString("filter") }

    override val userType: String get() = uri.optString("type")

    override val productIds: List<String> get() = uriParams.productIds

    override val filterParams: FilterParams
        get() = if (filter.isBlank()) {
            JSONFilterParams(JSONObject())
        } else {
            // This blocks the calling thread on the short-URL request. Any failure is logged and
            // replaced by an empty JSON object, so a filter is always returned.
            JSONFilterParams(try { shortUrlApi.getFilter(filter).blockingGet() } catch (e: Exception) { Timber.e(e); null } ?: JSONObject())
        }

    override val url: String get() = uriParams.url

    override val promocode: String get() = uriParams.promocode

    override val isTrial: Boolean get() = uriParams.isTrial

    override val tabId: Int get() = uri.optInt("tab", 0)

    override val startWithFace: Boolean get() = uri.optBoolean("start_with_face")

    override val fiscalUrl: String get() = url

    override val type: Int get() = if (host == "popup") 13 else 11

    /**
     * This shares the id key with userId and gives -1 when the key is missing.
     */
    override val popupId: Int
        get() = uri.optInt("id", -1)

    override val title: String get() = uriParams.title

    override val actionPath: String get() = ""

    override val allParams: String get() = uriParams.allParams

    override val analytics: String? get() = uriParams.analytics

    override val imageUrl: String get() = uriParams.imageUrl

    override val screen: Int
        get() =
            when (host) {
                "chat" -> 2
                "user" -> when {
                    // An id equal to the current user's id gives screen 8, and any other id gives
                    // 10. Section and fiscal url are checked only when id is blank. For example,
                    // host user with section=payment and no id gives 16.
                    userId.isNotBlank() -> if (userId == userIdProvider.value) {
                        8
                    } else {
                        10
                    }
                    section.isNotBlank() -> sectionScreen
                    fiscalUrl.isNotBlank() -> 25
                    else -> 8
                }
                "product" -> when {
                    // The checks run from most to least specific. Dispute, order and user type all
                    // set gives 18 even when a product id is present. Order, user type and product
                    // give 17, and a product id alone gives 7.
                    hasDisputeOrderUserType -> 18
                    hasOrderUserTypeProduct -> 17
                    hasProductId -> 7
                    else -> -1
                }
                "feed" -> 4
                "favorite" -> 6
                "create" -> 3
                "story" -> sectionScreen
                "recognition" -> 35
                "webview" -> 14
                else -> -1
            }

    /**
     * An unlisted host, or a section that sectionScreen does not map, leaves screen at -1 and
     * hasScreen false.
     */
    override val hasScreen: Boolean
        get() = screen > -1

    private val sectionScreen: Int
        get() = when (section) {
            "payment" -> 16
            "delivery" -> 15
            "settings" -> 12
            "history" -> 23
            "discount" -> 24
            "packs" -> 20
            "short_name" -> 31
            "email" -> 21
            "promocode" -> 27
            "promo_code_list" -> 34
            "create_story" -> 33
            "user_cards" -> 44

            else -> -1
        }

}
