package com.selmetec.youla.data.model.product

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

/**
 * Data box for collecting product parameters from previous user actions (feed, search).
 * Wraps in the Parcelable object.
 *
 * @param searchId            id of the user search event. A set of goods viewed by the user from the feed after entering the search screen
 * @param searchType          The type of user search.
 * @param simQid              by item click from catalog
 * @param bundleId            id of the search navigation chain (search, feed, get)
 * @param bundleGetQid        In the chain of cards from the feed across get, this is the qid of the payload feed - the catalog feed
 * @param source              Initial view from which the search was invoked - feed or view
 * @param engine              an attribute of its source
 * @param simDepth            sequence number of the product import card (x)
 * @param carouselAnalyticsJsonStr carousel analytics params
 * @param feedSource          Feed type: feed / our / subscriptions / realty_feed / ...
 * @param sourceView          Product view source. e.g.: Cell, similar_card, etc.
 * @param similarType         Qid of similar item. It is filled if there was a transition through similar.
 * @param sourceProduct       The ID of the original product. Filled if there was a transition through similar.
 */
@Parcelize
class AnalyticsIdsBox(
    @JvmField val searchId: String,
    @JvmField val searchType: String?,
    @JvmField val simQid: String,
    @JvmField val bundleId: String,
    @JvmField val bundleGetQid: String,
    val source: String?,
    val engine: String?,
    @JvmField val simDepth: Int,
    @JvmField val feedSource: String,
    private val carouselAnalyticsJsonStr: String?,
    /**
     * Product source
     */
    @JvmField val sourceView: String?,
    /**
     * Qid of similar item. It is filled if there was a transition through similar.
     */
    val similarType: String,
    /**
     * The ID of the original product. Filled if there was a transition through similar.
     */
    val sourceProduct: String
) : Parcelable {

    /**
     * Parsed anew on every read; null for a null or empty string and for malformed JSON, so
     * callers never see a JSONException.
     */
    val carouselAnalyticsParams: JSONObject?
        get() {
            if (carouselAnalyticsJsonStr.isNullOrEmpty()) return null

            return try {
                JSONObject(carouselAnalyticsJsonStr)
            } catch (e: JSONException) {
                null
            }
        }

    /**
     * Built from this box's own fields. A field left empty is still written as an empty string.
     */
    val similarProductsAnalyticsIds: JSONObject
        get() {
            val data = JSONObject()

            try {
                data.put("sim_qid", simQid)
                data.put("source_product", sourceProduct)
                data.put("similar_type", similarType)
            } catch (ignore: JSONException) {

            }

            return data
        }

    /**
     * Variant taking the values from the caller. A null argument leaves that key out, since
     * JSONObject.put with null removes the mapping.
     */
    fun getSimilarProductsAnalyticsIds(simQid: String?, sourceProduct: String?, similarType: String?): JSONObject {
        val data = JSONObject()

        try {
            data.put("sim_qid", simQid)
            data.put("source_product", sourceProduct)
            data.put("similar_type", similarType)
        } catch (ignore: JSONException) {

        }

        return data
    }

    /**
     * bundle_id, bundle_get_qid, sim_qid and sim_depth are always written. source_screen and
     * source_view are added only when non-empty. The carousel string is added only for
     * ADD_CAROUSEL and is kept as a raw string, not a nested object.
     */
    fun getCompatAnalyticsIds(config: Config): JSONObject {
        val data = JSONObject()
        // Any failure stops the filling and returns the keys put so far.
        try {
            data.put("bundle_id", bundleId)
            data.put("bundle_get_qid", bundleGetQid)
            data.put("sim_qid", simQid)
            data.put("sim_depth", simDepth)

            if (feedSource.isNotEmpty()) {
                data.put("source_screen", feedSource)
            }

            if (config == Config.ADD_CAROUSEL && !carouselAnalyticsJsonStr.isNullOrEmpty()) {
                data.put("carousel_params_json_str", carouselAnalyticsJsonStr)
            }

            if (!sourceView.isNullOrEmpty()) {
                data.put("source_view", sourceView)
            }
        } catch (ignore: Exception) {
            // ignore
        }
        return data
    }

    enum class Config {
        DEFAULT, ADD_CAROUSEL
    }

    class JsonParamBuilder {
        private val params = mutableMapOf<String, Any?>()

        fun setSearchId(searchId: String): JsonParamBuilder {
            params["search_id"] = searchId

            return this
        }

        fun setBundleId(bundleId: String): JsonParamBuilder {
            params["bundle_id"] = bundleId

            return this
        }

        fun setBundleGetQid(bundleGetQid: String): JsonParamBuilder {
            params["bundle_get_qid"] = bundleGetQid

            return this
        }

        fun setSimQid(simQid: String): JsonParamBuilder {
            // Stored under src_sim_qid, not the sim_qid key used by the box's own JSON.
            params["src_sim_qid"] = simQid

            return this
        }

        fun setProductId(productId: String): JsonParamBuilder {
            params["product_id"] = productId

            return this
        }

        fun setRecipientId(recipientId: String): JsonParamBuilder {
            params["recipient_id"] = recipientId

            return this
        }

        fun setCustomParam(key: String, param: Any): JsonParamBuilder {
            // An empty key is rejected. Setting a key again, through any setter, replaces the
            // earlier value.
            if (key.isEmpty()) throw IllegalArgumentException("Key is empty string parameter: $param")
            params[key] = param

            return this
        }

        fun build(): JSONObject {
            val json = JSONObject()

            // A value JSONObject refuses, such as a non-finite number, drops only that key.
            params.keys.forEach {
                params[it]?.let { value ->
                    try {
                        json.put(it, value)
                    } catch (ignore: JSONException) {

                    }
                }
            }

            return json
        }
    }
}
