/*
 * Groups the location field names as string constants under Loc.FIELDS; the class itself has no
 * state or behaviour.
 */
package com.selmetec.youla.base.database.api.model

class Loc {
    /**
     * Callers refer to these as Loc.FIELDS.X, so renaming a value changes every place that reads
     * or writes that name.
     */
    object FIELDS {
        const val ID = "id"
        const val DESCRIPTION = "description"
        const val LONGITUDE = "longitude"
        const val LATITUDE = "latitude"
        const val STREET_NUMBER = "street_number"
        const val STREET = "street"
        const val ROUTE = "route"
        const val BUILDING = "building"
        const val CITY = "city"
        const val ADMIN = "admin"
        const val SUB_ADMIN = "sub_admin"
        const val COUNTRY = "country"
        const val LOCALITY = "locality"
        const val SHORT_DESCRIPTION = "short_description"
        const val CITY_NAME = "city_name"
        const val SHOW_EXACT_ADDRESS = "show_exact_address"
        const val MANUAL_ADDRESS = "manual_address"
    }
}
