/*
 * Reads the current row of a Cursor into an ExtendedLocation, as an RxJava Function that can be
 * passed to a map step. The cursor must already be positioned on a row, since apply never moves
 * it. Columns are looked up by name, so the query must expose these exact snake_case column names.
 */
package com.selmetec.youla.geo.domain.mapper

import android.database.Cursor
import com.selmetec.youla.models.entity.AddressDetails
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getDouble
import com.selmetec.youla.utils.ktx.getStringOrNull
import io.reactivex.functions.Function
import javax.inject.Inject

class CursorToExtendedLocationMapper @Inject constructor(): Function<Cursor, ExtendedLocation> {

    override fun apply(cursor: Cursor): ExtendedLocation {
        val latitude = cursor.getDouble("latitude")
        val longitude = cursor.getDouble("longitude")
        val description = cursor.getStringOrNull("description")
        val showExactAddress = cursor.getBoolean("show_exact_address")
        val shortDescription = cursor.getStringOrNull("short_description")
        val locality = cursor.getStringOrNull("locality")
        val street = cursor.getStringOrNull("street")
        val admin = cursor.getStringOrNull("admin")
        val subAdmin = cursor.getStringOrNull("sub_admin")
        val country = cursor.getStringOrNull("country")
        val route = cursor.getStringOrNull("route")
        val streetNumber = cursor.getStringOrNull("street_number")
        // The arguments are positional strings: street, admin, subAdmin, country, route,
        // streetNumber. A swapped order would still compile.
        val details = AddressDetails(street, admin, subAdmin, country, route, streetNumber)
        // Locality is stored on the location itself, not inside the details.
        return ExtendedLocation(description, lat = latitude, lng = longitude,
                isShowExactAddress = showExactAddress,
                shortDescription = shortDescription,
                locality = locality, details = details)
    }
}
