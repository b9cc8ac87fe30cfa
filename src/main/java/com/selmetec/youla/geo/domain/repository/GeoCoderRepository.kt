/*
 * Caches address data for coordinates through a content provider table, keyed by latitude and
 * longitude rounded to six decimals. get looks up an exact match on the rounded pair and maps the
 * first row. save inserts a location's fields through the same URI. Both round the same way, so a
 * saved entry can be found again by a later lookup for nearby raw coordinates that round to the
 * same values.
 */
package com.selmetec.youla.geo.domain.repository

import android.content.ContentResolver
import android.content.ContentValues

import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.geo.domain.mapper.CursorToExtendedLocationMapper
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.base.utils.ktx.round

import javax.inject.Inject

class GeoCoderRepository @Inject constructor(
        private val cr: ContentResolver,
        private val mapper: CursorToExtendedLocationMapper
) {

    /**
     * Shared by get and getContentValues; if the two used different precisions, lookups would no
     * longer match saved rows.
     */
    private val DECIMALS = 6

    fun get(lat: Double, lng: Double): ExtendedLocation? {
        val cachedLocation = DBUri.CACHED_LOCATION
        // Rounding here must match getContentValues, or the equality selection misses rows saved
        // for the same point.
        val args = arrayOf<String>(lat.round(DECIMALS).toString(), lng.round(DECIMALS).toString())
        val cursor = cr.query(cachedLocation, null, "latitude = ? AND longitude = ?", args, null)
        var location: ExtendedLocation? = null
        if (cursor != null) {
            // Only the first matching row is mapped; a null or empty cursor leaves the result
            // null.
            if (cursor.moveToFirst()) {
                location = mapper.apply(cursor)
            }
            cursor.close()
        }
        return location
    }

    fun save(fl: ExtendedLocation) {
        cr.insert(DBUri.CACHED_LOCATION, getContentValues(fl))
    }

    private fun getContentValues(extendedLocation: ExtendedLocation): ContentValues {
        val latitude = extendedLocation.lat.round(DECIMALS)
        val longitude = extendedLocation.lng.round(DECIMALS)
        val details = extendedLocation.details
        return ContentValues().also {
            it.put("latitude", latitude)
            it.put("longitude", longitude)
            it.put("description", extendedLocation.description)
            it.put("short_description", extendedLocation.shortDescription)
            // When details is null, street and the other detail columns are stored as null.
            it.put("street", details?.street)
            it.put("locality", extendedLocation.locality)
            it.put("show_exact_address", extendedLocation.isShowExactAddress)
            it.put("admin", details?.admin)
            it.put("sub_admin", details?.subAdmin)
            it.put("country", details?.country)
            it.put("route", details?.route)
            it.put("street_number", details?.streetNumber)
        }
    }
}
