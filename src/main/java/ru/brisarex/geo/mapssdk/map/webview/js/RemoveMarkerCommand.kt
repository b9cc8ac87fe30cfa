/*
 * Builds the script that removes the marker with the given id from the map.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

internal class RemoveMarkerCommand(
    id: String,
) : ScriptCommand(
    script = "controller.removeMarker('${id}');",
    merger = KeepCurrentMerger(),
)
