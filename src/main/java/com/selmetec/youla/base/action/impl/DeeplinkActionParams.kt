/*
 * Reads an action's parameters from a deeplink URI. Most string fields come from a wrapped
 * URIActionParams, while type, screen, ids and filters are derived here from the URI host and
 * query values. Screen is picked first by host and then, for product and user hosts, by which ids
 * or section are present. The current user's id decides between two user screens, and filters may
 * be fetched through the short-URL API. Members other than the lazy fields recompute on each read.
 */
package com.selmetec.youla.base.action.impl

import android.net.Uri
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.api.model.base.FilterParams
import com.selmetec.youla.base.utils.ktx.optInt
import com.selmetec.youla.utils.ktx.optString
import com.selmetec.youla.data.api.ShortUrlApi
import com.selmetec.youla.domain.provider.MyUserIdProvider
import org.json.JSONObject
import timber.log.Timber

class DeeplinkActionParams(
    private val uri: Uri,
    private val shortUrlApi: ShortUrlApi,
    private val userIdProvider: MyUserIdProvider,
) : ActionParams {

    private val uriParams = URIActionParams(uri)

    private val host: String by lazy { uri.host.orEmpty() }
    /**
     * Lazy, so productId is evaluated once per instance; the host never changes, so the cached
     * value matches later reads.
     */
    private val hasProductInfo: Boolean by lazy {
        productId.isNotBlank()
    }
    private val hasDisputeOrderInfo: Boolean by lazy {
        disputeId.isNotBlank() && orderId.isNotBlank() && userType.isNotBlank()
    }
    private val hasOrderProductInfo: Boolean by lazy {
        orderId.isNotBlank() && userType.isNotBlank() && productId.isNotBlank()
    }
    private val section: String by lazy {
        uri.optString("section")
    }
    private val filter: String by lazy {
        uri.optString("filter")
    }

    /**
     * Host popup gives type 13, and every other host, including an empty one, gives 11.
     */
    override val type: Int
        get() = when(host) {
            "popup" -> 13
            else -> 11
        }

    override val allParams: String
        get() = uriParams.allParams

    override val analytics: String?
        get() = uriParams.analytics

    override val categorySlug: String
        get() = uriParams.categorySlug

    override val chatId: String
        get() = uriParams.chatId

    override val disputeId: String
        get() = uriParams.disputeId

    override val imageUrl: String
        get() = uriParams.imageUrl

    override val messageId: String
        get() = uriParams.messageId

    override val orderId: String
        get() = uriParams.orderId

    override val priceSetId: String
        get() = uriParams.priceSetId

    override val productIds: List<String>
        get() = uriParams.productIds

    override val storeId: String
        get() = uriParams.storeId

    override val text: String
        get() = uriParams.text

    override val title: String
        get() = uriParams.title

    override val url: String
        get() = uriParams.url

    override val isTrial: Boolean
        get() = uriParams.isTrial

    override val screen: Int
        get() {
            // Each branch yields a lambda, so the final number is computed only for the chosen
            // branch; for example, a user host whose id matches userIdProvider.value gives 8, a
            // different id gives 10, and an unknown host gives null, which becomes -1.
            val screenGetter = when (host) {
                "chat" -> { { 2 } }
                "create" -> { { 3 } }
                "feed" -> { { 4 } }
                "favorite" -> { { 6 } }
                "webview" -> { { 14 } }
                "product" -> {
                    // Order matters: a product link with disputeId, orderId and type gives 18 even
                    // if it also has an id; without disputeId but with orderId, type and id it
                    // gives 17; an id alone gives 7.
                    when {
                        hasDisputeOrderInfo -> { { 18 } }
                        hasOrderProductInfo -> { { 17 } }
                        hasProductInfo -> { { 7 } }
                        else -> { { -1 } }
                    }
                }
                "user" -> {
                    when {
                        userId.isNotBlank() -> {
                            {
                                if (userId == userIdProvider.value) {
                                    8
                                } else {
                                    10
                                }
                            }
                        }
                        section.isNotBlank() -> { { sectionScreen } }
                        fiscalUrl.isNotBlank() -> { { 25 } }
                        else -> { { 8 } }
                    }
                }
                "story" -> { { sectionScreen } }
                else -> null
            }
            return screenGetter?.invoke() ?: -1
        }

    /**
     * Reads screen again, so a user link repeats the userIdProvider lookup.
     */
    override val hasScreen: Boolean
        get() = screen > -1

    override val actionPath: String
        get() = ""

    /**
     * Maps the section query value to a screen; unknown or empty sections give -1, which makes
     * hasScreen false.
     */
    private val sectionScreen: Int
        get() {
            return when (section) {
                "payment" -> 16
                "delivery" -> 15
                "discount" -> 24
                "packs" -> 20
                "history" -> 23
                "short_name" -> 31
                "settings" -> 12
                "user_cards" -> 44
                "email" -> 21
                else -> -1
            }
        }

    override val popupId: Int
        get() = uri.optInt("id", -1)

    override val tabId: Int
        get() = uri.optInt("tab", 0)

    /**
     * With a non-empty filter value, this blocks the calling thread on the short-URL API at every
     * read; a thrown exception is logged and, like a null response, yields filter params over an
     * empty JSON object.
     */
    override val filterParams: FilterParams
        get() {
            return if (filter.isBlank()) {
                JSONFilterParams(JSONObject())
            } else {
                val response = try {
                    shortUrlApi.getFilter(filter).blockingGet()
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }

                JSONFilterParams(response ?: JSONObject())
            }
        }

    override val fiscalUrl: String
        get() = url

    /**
     * userId and popupId both read the id query value, and productId reads it too on product
     * hosts.
     */
    override val userId: String
        get() = uri.optString("id")

    override val productId: String
        get() = when(host) {
            "product" -> uri.optString("id")
            else -> uri.optString("product_id")
        }

    override val userType: String
        get() = uri.optString("type")
}
