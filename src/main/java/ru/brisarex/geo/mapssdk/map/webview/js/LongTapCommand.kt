/*
 * Forwards a long tap at a screen position to the page's controller as an [x,y] array, with no
 * callback.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.data.ScreenLocation
import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

internal class LongTapCommand(
    screenLocation: ScreenLocation,
) : ScriptCommand(
    script = "controller.longTap([${screenLocation.x},${screenLocation.y}]);",
    merger = KeepCurrentMerger()
)
