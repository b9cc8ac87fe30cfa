/*
 * Converts a bundle item from the feed query into a BundlesItem with one BundleEntity per nested
 * bundle, kept in input order. Each entity gets the parent's analytics qid as its bundleQid.
 * Colors and ad choices are resolved with fallbacks, so a bad color string or malformed ad-choices
 * JSON does not stop the mapping.
 */
package com.selmetec.youla.features.feed.domain.mapper

import android.graphics.Color

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.R
import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.data.RbAdvertisementDto
import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.feed.bundle.presentation.BundleEntity
import com.selmetec.youla.feed.bundle.presentation.BundlesItem
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

class FeedBundlesItemAdapterItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val gson: Gson,
    private val rbAdvertisementMapper: RbAdvertisementMapper
) {

    fun map(bundle: FeedQuery.OnBundleItem): BundlesItem {

        val title = bundle.title
        val bundles = bundle.bundles
        val sessionKey = bundle.analytics.qid

        val bundlesEntities = arrayListOf<BundleEntity>()

        bundles.forEach { queryBundle ->

            val pixels = queryBundle.pixels.pixels
            // Falls back to pixelUrls when pixels.show is null or empty. For example, show = []
            // with pixelUrls = [a] gives [a], and if both are null the result is an empty list.
            val showPixels = (if (pixels.show.isNullOrEmpty())
                    queryBundle.pixelUrls
                else
                    pixels.show).orEmpty()

            // Any exception from parsing, whether from a missing or an unknown color string, is
            // replaced by a color from resources.
            val nameColor = try {
                Color.parseColor(queryBundle.nameStyle.color)
            } catch (e : Exception) {
                resourceProvider.getColor(R.color.blue_grey_2)
            }
            val descriptionColor = try {
                Color.parseColor(queryBundle.descriptionStyle.color)
            } catch (e : Exception) {
                resourceProvider.getColor(R.color.blue_grey_1)
            }

            // Only malformed JSON is caught. It is logged, and the ad-choices mapper then receives
            // null.
            val adChoices = try {
                gson.fromJson(queryBundle.adChoices, RbAdvertisementDto.AdChoices::class.java)
            } catch (ex: JsonSyntaxException) {
                Timber.e(ex)
                null
            }

            val bundleEntity = BundleEntity(
                id = queryBundle.id,
                eventId = queryBundle.eventId,
                name = queryBundle.name,
                nameColor = nameColor,
                description = queryBundle.description,
                descriptionColor = descriptionColor,
                bundleQid = sessionKey,
                images = queryBundle.images,
                clickPixelUrls = pixels.click.orEmpty(),
                showPixelUrls = showPixels,
                actionJson = JSONObject(queryBundle.action),
                adChoices =rbAdvertisementMapper.mapToRbAdvertisementAdChoices(adChoices)
            )

            bundlesEntities.add(bundleEntity)
        }

        // The title is passed through unchanged, and an empty bundles list yields an item with no
        // entities.
        return BundlesItem(title, bundlesEntities)
    }
}
