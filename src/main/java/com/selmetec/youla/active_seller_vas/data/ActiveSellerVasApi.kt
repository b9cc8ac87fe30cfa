/*
 * Loads active-seller data for the free promotions feature through two channels. The banner text
 * comes from a GraphQL query run on the Apollo client and reduced by BannerTextMapper. The
 * product's promotions and the promote call go over REST through RequestManager. Each REST method
 * builds its URL by appending a path to the provider's base value, then passes executeSingle a
 * request, a TypeToken for the result type, and the key "data".
 */
package com.selmetec.youla.active_seller_vas.data

import com.selmetec.youla.ActiveSellerBannerTextQuery
import com.selmetec.youla.active_seller_vas.data.models.ActiveSellerVasPromotionDto
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.payment_services.models.dto.VasCardPopup
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.type.ActiveSellerScreenType
import com.selmetec.youla.utils.rx.Optional
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional as ApolloOptional
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Provider

class ActiveSellerVasApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager,
        private val apolloClient: Provider<ApolloClient>,
        @Feed private val responseHandler: ApolloResponseHandler
) {

    /**
     * Requests only the BANNER_FREE_PROMOTIONS screen type. The mapper then keeps just the first
     * text's title.
     */
    fun getActiveSellerFreePromotionsBannerText(): Single<Optional<String>> =
            ActiveSellerBannerTextQuery(ApolloOptional.presentIfNotNull(listOf(ActiveSellerScreenType.BANNER_FREE_PROMOTIONS)))
                    .toSingle(apolloClient, responseHandler)
                    .map(BannerTextMapper)

    /**
     * The base value must end in a slash for the concatenated path to be valid; toHttpUrl throws
     * IllegalArgumentException on a malformed string, synchronously at call time rather than
     * inside the Single. For example, productId "42" gives base +
     * "active_seller/benefits/free_vas/42".
     */
    fun getPromotions(productId: String): Single<ActiveSellerVasPromotionDto> =
            apiUrlProvider.value
                    .plus("active_seller/benefits/free_vas/")
                    .plus(productId)
                    .toHttpUrl()
                    .newBuilder()
                    .build()
                    .run {
                        val request = get()
                        // The anonymous TypeToken subclass keeps the generic result type available
                        // at runtime for Gson.
                        requestManager
                                .executeSingle(
                                        request,
                                        object : TypeToken<ActiveSellerVasPromotionDto>() {},
                                        "data"
                                )
                    }

    /**
     * For productId "42" and alias "a", this posts the body {"product_id":"42","type":"a"} to base
     * + "active_seller/promotions".
     */
    fun promote(productId: String, alias: String): Single<VasCardPopup> =
            apiUrlProvider.value
                    .plus("active_seller/promotions")
                    .toHttpUrl()
                    .newBuilder()
                    .build()
                    .run {
                        // Both values go in as JSON strings, and toString produces the compact
                        // body text.
                        JSONObject()
                                .apply {
                                    put("product_id", productId)
                                    put("type", alias)
                                }
                                .toString()
                                .run {
                                    // the outer receiver is the url, this is the json body
                                    val request = post(this)
                                    requestManager
                                            .executeSingle(
                                                    request,
                                                    object : TypeToken<VasCardPopup>() {},
                                                    "data"
                                            )
                                }
                    }
}
