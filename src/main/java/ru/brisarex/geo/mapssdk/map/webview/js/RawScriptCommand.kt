/*
 * Wraps an already written script as a command that has no callback.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.KeepCurrentMerger

internal class RawScriptCommand(
    script: String,
) : ScriptCommand(script, KeepCurrentMerger())
