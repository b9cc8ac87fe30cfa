package ru.brisarex.geo.mapssdk.map.webview.merge

import ru.brisarex.geo.mapssdk.map.webview.js.ScriptCommand

/**
 * Класс обработчик с возможностью убирать дубли команд одинаковых типов
 */
class SameTypeMerger : MergeStrategy(){
    /**
     * The newer command replaces the current one only when both have the same concrete class;
     * otherwise the current command stays.
     */
    override fun combine(
        current: ScriptCommand,
        newCommand: ScriptCommand
    ) = if (newCommand::class == current::class) {
        newCommand
    } else {
        current
    }
}
