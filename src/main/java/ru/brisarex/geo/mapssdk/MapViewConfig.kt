/*
 * Map settings made of an apiKey and replaceable startOptions. default always returns the same
 * cached instance, so assigning its startOptions shows through every later read of default.
 */
package ru.brisarex.geo.mapssdk

data class MapViewConfig(
    val apiKey: String = "",
    var startOptions: MapStartOptions = MapStartOptions()
) {
    companion object {
        private val DEFAULT = MapViewConfig()

        @get:JvmName("getDefault")
        val default get() = DEFAULT
    }
}
