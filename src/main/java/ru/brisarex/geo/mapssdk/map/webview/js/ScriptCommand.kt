package ru.brisarex.geo.mapssdk.map.webview.js

import ru.brisarex.geo.mapssdk.map.webview.merge.MergeStrategy

// Abstract rather than sealed: the Java commands of this package extend it too.
abstract class ScriptCommand(
    val script: String,
    private val merger: MergeStrategy,
    val callback: ((result: String) -> Unit)? = null
) {
    /**
     * The receiver's merger decides the result, not the new command's.
     */
    fun mergeWith(newCommand: ScriptCommand): ScriptCommand {
        return merger.combine(this, newCommand)
    }
}
