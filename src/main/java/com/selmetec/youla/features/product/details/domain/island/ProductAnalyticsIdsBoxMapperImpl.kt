/*
 * Builds an AnalyticsIdsBox from the extras of the Intent that opened a product. Most ids come
 * from a JSON object, taken from the YAction extra or parsed from a string extra. Search type,
 * recommendation source and engine, and similar depth are read straight from the intent. Absent
 * JSON keys become empty strings, absent string extras stay null, and a missing depth becomes 0.
 */
package com.selmetec.youla.features.product.details.domain.island

import android.content.Intent
import android.os.Build
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.product.island.dependencies.ProductAnalyticsIdsBoxMapper
import javax.inject.Inject
import org.json.JSONObject

class ProductAnalyticsIdsBoxMapperImpl @Inject constructor() : ProductAnalyticsIdsBoxMapper {

    override fun map(from: Intent): AnalyticsIdsBox {
        // From API 33 the typed getParcelableExtra is used and older versions use the untyped one.
        // A missing source falls back to a DEFAULT screen so that getSourceView always has a
        // value.
        val source = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true -> from.getParcelableExtra("y_extra_key_source", Source::class.java)
            else -> from.getParcelableExtra("y_extra_key_source")
        } ?: Source(Source.Screen.DEFAULT)

        val action = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true -> from.getParcelableExtra("yaction", YAction::class.java)
            else -> from.getParcelableExtra("yaction")
        }

        // Without an action no ids are read from the intent
        val analyticsIds: JSONObject
        val searchId: String
        if (action != null) {
            // The action's own ids come first. The string extra is parsed only when it is
            // non-empty, and an empty object is the last fallback. A malformed string makes the
            // JSONObject constructor throw JSONException.
            analyticsIds = action.analyticsIds
                ?: from.getStringExtra("y_extra_key_kanlids")
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { JSONObject(it) }
                ?: JSONObject()
            // The action's searchId comes first, then the extra, then an empty string.
            searchId = action.searchId ?: from.getStringExtra("y_extra_key_sid").orEmpty()
        } else {
            analyticsIds = JSONObject()
            searchId = ""
        }
        val searchType = from.getStringExtra("y_extra_key_search_type")
        val similarLevel = from.getIntExtra("y_extra_key_sim_depth", 0)
        val analyticsSourceScreen = analyticsIds.optString("source_screen")
        val simQid = analyticsIds.optString("sim_qid")
        val bundleId = analyticsIds.optString("bundle_id")
        val bundleQId = analyticsIds.optString("bundle_get_qid")
        // Рекомендованные товар
        val kPRdSource: String? = from.getStringExtra("y_extra_key_kprdsrc")
        val kPRdEngine: String? = from.getStringExtra("y_extra_key_kprdeng")

        val carouselParamString = analyticsIds.optString("carousel_params_json_str")
        val similarType = analyticsIds.optString("similar_type")
        val analyticsSourceProduct = analyticsIds.optString("source_product")
        // An empty source_view is replaced by a label derived from the source. For example, a
        // DEEPLINK source with extras 42 gives link_42.
        val analyticsSourceView = analyticsIds.optString("source_view").run {
            takeIf { it.isNotEmpty() } ?: source.getSourceView()
        }

        return AnalyticsIdsBox(
            searchId = searchId,
            searchType = searchType,
            simQid = simQid,
            bundleId = bundleId,
            bundleGetQid = bundleQId,
            source = kPRdSource,
            engine = kPRdEngine,
            simDepth = similarLevel,
            feedSource = analyticsSourceScreen,
            carouselAnalyticsJsonStr = carouselParamString,
            sourceView = analyticsSourceView,
            similarType = similarType,
            sourceProduct = analyticsSourceProduct,
        )
    }
}
