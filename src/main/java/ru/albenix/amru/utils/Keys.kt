/*
 * Holds string constants used as keys: one for showing a pin and one for location, with the
 * latitude, longitude and description keys grouped under Location.
 */
package ru.albenix.amru.utils

class Keys {

    companion object {
        const val SHOW_PIN = "com.selmetec.youla.key_show_pin"
        const val LOCATION = "com.selmetec.youla.key_location"
    }

    class Location {
        companion object {
            const val LAT = "com.selmetec.youla.key_location_lat"
            const val LNG = "com.selmetec.youla.key_location_lng"
            const val DESCR = "com.selmetec.youla.key_location_description"
        }
    }
}
