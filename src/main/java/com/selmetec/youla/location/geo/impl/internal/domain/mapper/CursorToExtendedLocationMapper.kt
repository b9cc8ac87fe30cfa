/*
 * Reads the cursor's current row from the cached-location table into an ExtendedLocation, using
 * the same column names that GeoCoderRepository writes. The cursor is not moved here, so callers
 * must position it first, as GeoCoderRepository.get does with moveToFirst.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.mapper

import android.database.Cursor

import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getDouble
import com.selmetec.youla.base.utils.ktx.getStringOrNull
import com.selmetec.youla.utils.ktx.getStringOrNull
import com.selmetec.youla.location.common.data.model.AddressDetails
import com.selmetec.youla.location.common.data.model.ExtendedLocation

import io.reactivex.functions.Function

import javax.inject.Inject

class CursorToExtendedLocationMapper @Inject constructor() :
    Function<Cursor, ExtendedLocation> {

    override fun apply(cursor: Cursor): ExtendedLocation = with(cursor) {
        // GeoCoderRepository stores no country column, so country is always null for cached
        // locations; nullable text columns go through getStringOrNull.
        ExtendedLocation(
            lat = getDouble("latitude"),
            lng = getDouble("longitude"),
            description = getStringOrNull("description"),
            isShowExactAddress = getBoolean("show_exact_address"),
            shortDescription = getStringOrNull("short_description"),
            locality = getStringOrNull("locality"),
            details = AddressDetails(
                street = getStringOrNull("street"),
                admin = getStringOrNull("admin"),
                subAdmin = getStringOrNull("sub_admin"),
                country = null,
                route = getStringOrNull("route"),
                streetNumber = getStringOrNull("street_number"),
            )
        )
    }
}
