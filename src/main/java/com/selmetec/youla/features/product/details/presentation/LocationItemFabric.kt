/*
 * Builds the location block on the product details screen. It picks the exact or short address, an
 * optional extra line with a distance or subway name, and whether to show the target marker. If
 * the location has a manual address, it also builds styled text with a typeface span on part of
 * the moderation message. Unit labels, the format string and the font family are read once in the
 * constructor.
 */
package com.selmetec.youla.features.product.details.presentation

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.span.CharacterRangeLocator
import com.selmetec.youla.base.utils.span.SpannableBuilder
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.TypeFormatter
import javax.inject.Inject

class LocationItemFabric @Inject constructor(
    private val resources: ResourceProvider
) {
    /**
     * A leading space is added so the unit is set apart from the number when
     * `formatDistanceMeters` joins them.
     */
    private val spacedLabelFirst: String = " ".plus(resources.getString(R.string.meter_abbrev_first))
    private val spacedLabelSecond: String = " ".plus(resources.getString(R.string.meter_abbrev_second))
    private val distanceFromYouFormat: String = resources.getString(R.string.distance_n_from_you)
    private val fontFamily = resources.getString(R.string.font_family_medium)
    /**
     * Supplied through the `lazyNone` delegate from `createTypefaceSpan`, so the span is only
     * built when a manual address needs styling.
     */
    private val typefaceSpan: TypefaceSpan by lazyNone {
        createTypefaceSpan()
    }

    fun buildLocationItem(
        product: ProductEntity,
        source: Source
    ): ProductLocationItem {
        // A missing location is swapped for a default `ExtendedLocation`, so the reads below need
        // no null checks.
        val location = product.location ?: ExtendedLocation()
        val address = if (location.isShowExactAddress) {
            location.description
        } else {
            location.shortDescription
        }
        val mainScreenSource = source.isMainScreenSource
        val distanceStr = TypeFormatter.formatDistanceMeters(
            product.distance,
            product.distanceText,
            spacedLabelFirst,
            spacedLabelSecond
        )
        // The distance line is shown only on the main-screen source and only when formatting gave
        // a non-empty string. In that case `distanceStr` is put into the "from you" format.
        val anotherDistance = if (mainScreenSource && distanceStr.isNotEmpty()) {
            String.format(distanceFromYouFormat, distanceStr)
        } else {
            null
        }

        // The target marker goes with the distance line. In realty categories a non-blank subway
        // title replaces the distance and turns the marker off.
        var showTarget = anotherDistance != null
        val anotherText = when {
            CategoryUtils.isRealtyTopCategory(product.rootCategory) -> {
                val subwayTitle = product.subway?.title
                if (subwayTitle.isNullOrBlank()) {
                    anotherDistance
                } else {
                    showTarget = false
                    subwayTitle
                }
            }
            else -> {
                anotherDistance
            }
        }
        val lat = location.lat
        val lng = location.lng
        // Built only for a non-empty manual address. That address is put into the moderation
        // message, and `CharacterRangeLocator.findFirst` with the address picks the range that
        // gets the medium typeface span.
        val unmoderatedHouseText: SpannableStringBuilder? = location.manualAddress.takeIf { !it.isNullOrEmpty() }?.let {
            SpannableBuilder()
                .append(
                    resources.getString(R.string.moderation_address_msg_description, it),
                    CharacterRangeLocator.findFirst(it),
                    typefaceSpan
                )
                .build()
        }

        return ProductLocationItem(
            address,
            lat,
            lng,
            location.isShowExactAddress,
            showTarget,
            anotherText,
            unmoderatedHouseText
        )
    }

    /**
     * The `TypefaceSpan(Typeface)` constructor exists only from API 28 (P). Older devices use the
     * constructor that takes a font-family name.
     */
    private fun createTypefaceSpan(): TypefaceSpan {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypefaceSpan(Typeface.create(fontFamily, Typeface.NORMAL))
        } else {
            TypefaceSpan(fontFamily)
        }
    }
}
