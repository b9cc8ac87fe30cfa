/*
 * Builds the script that removes the cluster with the given id from the map.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

internal class RemoveClusterCommand(
    id: String,
) : ScriptCommand(
    script = "controller.removeCluster('${id}');",
    merger = KeepCurrentMerger(),
)
