/*
 * Holds a carousel block's title, ids, placement, optional settings and raw JSON, and can be
 * parcelled into bundles. It also builds the analytics JSON for the block. The JSONObject fields
 * go through JSONObjectParceler because JSONObject is not Parcelable itself.
 */
package com.selmetec.youla.presentation.adapters.carousel

import android.os.Parcelable
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.json.JSONObjectParceler
import com.selmetec.youla.data.model.CarouselSettings
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.json.JSONObject

@Parcelize
data class CarouselMeta(
    val carouselTitle: String,
    @TypeParceler<JSONObject, JSONObjectParceler>
    val clientParams: JSONObject,
    val qid: String,
    val id: String,
    val position: Int,
    val order: Int,
    val settings: CarouselSettings?,
    @TypeParceler<JSONObject, JSONObjectParceler>
    val actionJson: JSONObject,
    val isHomeScreenCarousel: Boolean,
) : AdapterItemMeta, Parcelable {

    /**
     * Builds a new object on each call, so callers may add keys freely. Position and order are
     * sent 1-based: position 0 is written as 1.
     */
    fun getAnalyticsJSON(
        addBlockParams: Boolean,
        sourceView: SourceScreen? = null
    ): JSONObject {
        val json = JSONObject()
        json.put("carousel_block_position", position + 1)
        json.put("carousel_block_order", order + 1)
        json.put("carousel_block_qid", qid)
        // With null settings, the alias and type keys are left out rather than written as null.
        settings?.let { settings ->
            json.put("carousel_block_alias", settings.alias)
            json.put("carousel_block_type", settings.type)
        }
        sourceView?.let { json.put("source_view", it.label) }

        // The nested params always carry the title. The flag and limit keys are added only when
        // settings exist.
        if (addBlockParams) {
            val settingsParams = JSONObject()
            settingsParams.put("title", carouselTitle)
            settings?.let {
                settingsParams.put("has_feed", it.hasFeed)
                settingsParams.put("can_delete", it.canDelete)
                settingsParams.put("preview_limit", it.previewLimit)
                settingsParams.put("feed_limit", it.feedLimit)
            }
            json.put("carousel_block_params", settingsParams)
        }
        return json
    }

    /**
     * True when actionJson holds no keys.
     */
    fun isActionJsonEmpty(): Boolean =
        actionJson.length() == 0
}
