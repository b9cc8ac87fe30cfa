/*
 * Builds the controller call that adds a layer tied to a source id, passing the rendering type and
 * paint settings as escaped single-quoted strings.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

class AddLayer(
    layerId: String,
    sourceId: String,
    renderingType: String,
    paintSettings: String
) : ScriptCommand(
    "controller.addLayer('${jsString(layerId)}', '${jsString(sourceId)}', '${jsString(renderingType)}', '${jsString(paintSettings)}');",
    KeepCurrentMerger()
)

/**
 * Private to this file, so the identical copies in other files of this package do not clash.
 */
private fun jsString(value: Any?): String = buildString {
    value.toString().forEach { c ->
        when {
            c == '\\' -> append("\\\\")
            c == '\'' -> append("\\'")
            c == '"' -> append("\\\"")
            c < ' ' || c == '\u2028' || c == '\u2029' -> append(String.format("\\u%04x", c.code))
            else -> append(c)
        }
    }
}
