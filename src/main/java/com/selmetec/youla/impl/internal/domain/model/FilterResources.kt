/*
 * Builds the localized filter option lists from string resources: publish-date periods, search
 * radii with titles, and sort orders. Each list is built by its lazy field the first time the
 * matching property is read, and then reused, so the resource provider is asked only once per
 * list. Radius entries come from SEARCH_RADIUS_LIST_KM through formatRadiusTitle.
 * isSupportedRadius checks a value against that same list.
 */
package com.selmetec.youla.impl.internal.domain.model

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.impl.R
import java.util.Locale
import javax.inject.Inject

class FilterResources @Inject constructor(private val resourceProvider: ResourceProvider) {

    /**
     * Kotlin's default lazy mode builds the value once, even when several threads read it first.
     */
    private val radiusValuesLazy: Lazy<List<FilterRadiusValue>> = lazy { createRadiusValues() }
    private val sortValuesLazy: Lazy<Map<Int, String>> = lazy { createSortValues() }
    private val publishDateValuesLazy: Lazy<List<FilterPublishDate>> = lazy { createPublishDateValues() }

    /**
     * On the JVM this getter compiles to getPublishDateValues, so the call form below needs a
     * different JVM name to avoid a clash.
     */
    val publishDateValues: List<FilterPublishDate> get() = publishDateValuesLazy.value

    /** Call form of publishDateValues for callers written against the getter. */
    @JvmName("publishDateValuesCall")
    fun getPublishDateValues(): List<FilterPublishDate> = publishDateValues

    val radiusValues: List<FilterRadiusValue> get() = radiusValuesLazy.value
    val sortValues: Map<Int, String> get() = sortValuesLazy.value

    /** Call form of sortValues for callers written against the getter. */
    @JvmName("sortValuesCall")
    fun getSortValues(): Map<Int, String> = sortValues

    /**
     * Ids run 0 to 2. The period is 24 * 60 * 60 = 86400 for one day and seven times that for a
     * week. The all-time entry uses 0.
     */
    private fun createPublishDateValues() : List<FilterPublishDate> = listOf(
        FilterPublishDate(
            0,
            resourceProvider.getString(R.string.filters_in_24_hours),
            24 * 60 * 60L
        ),
        FilterPublishDate(
            1,
            resourceProvider.getString(R.string.filters_in_7_days),
            7 * 24 * 60 * 60L
        ),
        FilterPublishDate(
            2,
            resourceProvider.getString(R.string.filters_in_all_time),
            0L
        )
    )

    /**
     * Keeps the list order, giving one entry for each of the eight radii.
     */
    private fun createRadiusValues() : List<FilterRadiusValue> =
        SEARCH_RADIUS_LIST_KM.map { radius ->
            FilterRadiusValue(
                radius,
                formatRadiusTitle(radius)
            )
        }

    // The last radius in the list stands for "more than" the one before it
    private fun formatRadiusTitle(radius: Int): String =
        resourceProvider.getString(R.string.filters_kilometers_suffix).let { kmSuffix ->
            StringBuilder().apply {
                append(
                    resourceProvider.getString(R.string.filters_on_distance)
                )
                append(" ")
                // The last entry is 0. Its title uses the second-last entry, 200, so it reads as
                // "on distance", "more than" 200, then the km suffix.
                if(radius == SEARCH_RADIUS_LIST_KM.last()){
                    // This needs at least two entries in the list; it has eight.
                    val secondLastRadius = SEARCH_RADIUS_LIST_KM[SEARCH_RADIUS_LIST_KM.lastIndex - 1]
                    // The word is lowercased with the default locale so it reads correctly
                    // mid-sentence.
                    append( resourceProvider.getString(R.string.filters_more_than).lowercase(Locale.getDefault()))
                    append(" ")
                    append(secondLastRadius)
                    append(" ")
                    append(kmSuffix)
                } else {
                    // For example, 25 gives "on distance" 25 followed by the km suffix.
                    append(radius)
                    append(" ")
                    append(kmSuffix)
                }
            }.toString()
        }

    /**
     * Keys run 0 to 3. mapOf keeps this insertion order when the map is iterated.
     */
    private fun createSortValues() : Map<Int, String> = mapOf(
            Pair(0, resourceProvider.getString(R.string.filters_by_default)),
            Pair(1, resourceProvider.getString(R.string.filters_by_distance)),
            Pair(2, resourceProvider.getString(R.string.filters_by_price)),
            Pair(3, resourceProvider.getString(R.string.filters_by_newest))
        )

    /**
     * The 0 entry is excluded even though it is in the list. For example, 25 is true, while 0 and
     * 30 are false.
     */
    fun isSupportedRadius(radius: Int) = radius in SEARCH_RADIUS_LIST_KM && radius != 0
}
