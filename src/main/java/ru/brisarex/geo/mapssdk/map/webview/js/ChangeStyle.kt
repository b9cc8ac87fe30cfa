/*
 * Builds the controller call switching to style.styleName, paired with SameTypeMerger.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.data.MapStyle
import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger

class ChangeStyle(
    style: MapStyle
) : ScriptCommand(
    "controller.changeStyle('${style.styleName}');",
    SameTypeMerger()
)
