/*
 * Builds the controller call that adds a cluster: all text arguments are escaped and
 * single-quoted, the radius is a bare number, and the script takes label before color.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

class AddCluster(
    markersData: String,
    id: String,
    radius: Int,
    color: String?,
    label: String?
) : ScriptCommand(
    "controller.addCluster('${jsString(markersData)}', '${jsString(id)}', $radius, '${jsString(label)}', '${jsString(color)}');",
    KeepCurrentMerger()
)

private fun jsString(value: Any?): String = buildString {
    /**
     * Any?.toString() turns null into the text null, so a missing color or label reaches the page
     * as the string 'null'.
     */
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
