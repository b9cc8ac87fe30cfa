/*
 * Caches reverse-geocoded locations through a ContentResolver, keyed by coordinates rounded to six
 * digits. save writes every field except country as ContentValues. get queries by the same rounded
 * latitude and longitude and maps the first matching row with CursorToExtendedLocationMapper. Both
 * calls block on the provider and are marked for worker threads.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.repository

import android.content.ContentResolver
import android.content.ContentValues

import androidx.annotation.WorkerThread

import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.base.utils.ktx.round
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.geo.impl.internal.domain.mapper.CursorToExtendedLocationMapper

import javax.inject.Inject

class GeoCoderRepository @Inject constructor(
    private val cr: ContentResolver,
    private val mapper: CursorToExtendedLocationMapper
) {

    /**
     * Used by both get and save, so a lookup key is rounded exactly as the stored key was;
     * changing it on one side only would make cached rows unreachable.
     */
    private val roundDigits = 6

    @WorkerThread
    fun get(lat: Double, lng: Double): ExtendedLocation? {
        val uri = DBUri.CACHED_LOCATION
        // Selection args are the string forms of the rounded values, matching the rounding save
        // applies before inserting.
        val selectionArgs = arrayOf(lat.round(roundDigits).toString(), lng.round(roundDigits).toString())
        val selection = "latitude = ? AND longitude = ?"
        val cursor = cr.query(uri, null, selection, selectionArgs, null)

        var result: ExtendedLocation? = null
        // query may return null, in which case get returns null; when rows exist, only the first
        // is mapped, and the cursor is closed after reading.
        cursor?.run {

            if (moveToFirst()) {
                result = mapper.apply(this)
            }
            close()
        }

        return result
    }

    @WorkerThread
    fun save(fl: ExtendedLocation) {
        val uri = DBUri.CACHED_LOCATION
        val contentValues: ContentValues = fl.toContentValues()
        cr.insert(uri, contentValues)
    }

    private fun ExtendedLocation.toContentValues(): ContentValues {

        fun format(v: Double) = v.round(roundDigits)

        val lat = format(lat)
        val lng = format(lng)

        val details = details

        val values = ContentValues().apply {
            put("latitude", lat)
            put("longitude", lng)
            put("description", description)
            put("short_description", shortDescription)
            put("street", details?.street)
            put("locality", locality)
            put("show_exact_address", isShowExactAddress)
            put("admin", details?.admin)
            put("sub_admin", details?.subAdmin)
            put("route", details?.route)
            put("street_number", details?.streetNumber)
        }
        return values
    }

}
