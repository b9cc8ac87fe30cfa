/*
 * Named map styles; Custom carries any name beside the four fixed singletons.
 */
package ru.pelraro.maps.data

sealed class MapStyle(val styleName : String) {
    object Main : MapStyle("main")
    object Light : MapStyle("light")
    object Dark : MapStyle("dark")
    object Mapsme : MapStyle("mapsme")

    class Custom(styleName: String) : MapStyle(styleName)
}
