/*
 * Names a map style: four fixed singleton styles plus Custom, which carries any caller-supplied
 * name.
 */
package ru.brisarex.geo.data

sealed class MapStyle(val styleName: String) {
    object Main: MapStyle("main")
    object Light: MapStyle("light")
    object Dark: MapStyle("dark")
    object Mapsme: MapStyle("mapsme")
    class Custom(styleName: String): MapStyle(styleName)
}
