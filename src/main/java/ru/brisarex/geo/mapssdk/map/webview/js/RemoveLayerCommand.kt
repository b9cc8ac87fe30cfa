/*
 * Builds the script that removes the layer with the given id from the map.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

internal class RemoveLayerCommand(
    layerId: String
) : ScriptCommand(
    script = "controller.removeLayer('${layerId}');",
    merger = KeepCurrentMerger(),
)
