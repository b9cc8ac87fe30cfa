/*
 * Builds the script that hides the popup of the marker with the given id.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

internal class HidePopupCommand(
    markerId: String,
) : ScriptCommand(
    script = "controller.hidePopup('${markerId}');",
    merger = KeepCurrentMerger(),
)
