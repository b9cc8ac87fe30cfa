/*
 * Builds one controller call carrying the sources and layers strings, paired with SameTypeMerger
 * rather than KeepCurrentMerger.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.SameTypeMerger

class AddSourcesAndLayers(
    sourcesBase64String: String,
    layersBase64String: String
) : ScriptCommand(
    "controller.addSourcesAndLayers('$sourcesBase64String', '$layersBase64String');",
    SameTypeMerger()
)
