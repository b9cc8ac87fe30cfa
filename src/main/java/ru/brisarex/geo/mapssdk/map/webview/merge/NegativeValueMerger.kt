/*
 * Folds an incoming zoom command into a pending ZoomOutCommand as one net zoom-out amount, so
 * ZoomOut(3) followed by ZoomIn(1) gives ZoomOut(2).
 */
package ru.brisarex.geo.mapssdk.map.webview.merge

import ru.brisarex.geo.mapssdk.map.webview.js.ScriptCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetZoomCommand
import ru.brisarex.geo.mapssdk.map.webview.js.ZoomInCommand
import ru.brisarex.geo.mapssdk.map.webview.js.ZoomOutCommand

/**
 * Класс обработчик отрицательных значений
 */
class NegativeValueMerger: MergeStrategy() {
    /**
     * current must be a ZoomOutCommand, or the cast throws; merged results take the animated flag
     * of the new command.
     */
    override fun combine(
        current: ScriptCommand,
        newCommand: ScriptCommand
    ) = with(current as ZoomOutCommand) {
        // Nothing clamps the result, so ZoomOut(3) followed by ZoomIn(5) gives ZoomOut(-2).
        when (newCommand) {
            is ZoomInCommand -> ZoomOutCommand(
                zoom - newCommand.zoom,
                newCommand.animated
            )
            is ZoomOutCommand -> ZoomOutCommand(
                zoom + newCommand.zoom,
                newCommand.animated
            )
            is SetZoomCommand -> newCommand
            else -> current
        }
    }
}
