package ru.brisarex.geo.mapssdk.map.webview.merge

import ru.brisarex.geo.mapssdk.map.webview.js.ScriptCommand

/**
 * Класс обработчик команд с возможностью отбрасывать входящую
 */
class KeepCurrentMerger : MergeStrategy() {
    /**
     * The incoming command is always dropped, and the queued command stays unchanged.
     */
    override fun combine(
        current: ScriptCommand,
        newCommand: ScriptCommand
    ) = current
}
