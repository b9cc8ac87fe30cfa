/*
 * Builds the controller call that shows popup content for a marker id; both are escaped, so
 * content holding quotes, backslashes or line breaks stays one string literal.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

class DisplayPopup(
    markerId: String,
    content: String
) : ScriptCommand(
    "controller.displayPopup('${jsString(markerId)}', '${jsString(content)}');",
    KeepCurrentMerger()
)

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
