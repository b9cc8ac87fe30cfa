/*
 * Folds an incoming zoom command into a pending ZoomInCommand as one net zoom-in amount, so
 * ZoomIn(2) followed by ZoomOut(1) gives ZoomIn(1).
 */
package ru.brisarex.geo.mapssdk.map.webview.merge

import ru.brisarex.geo.mapssdk.map.webview.js.ScriptCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetZoomCommand
import ru.brisarex.geo.mapssdk.map.webview.js.ZoomInCommand
import ru.brisarex.geo.mapssdk.map.webview.js.ZoomOutCommand

/**
 * Класс обработчик положительных значений
 */
class PositiveValueMerger : MergeStrategy() {

    /**
     * current must be a ZoomInCommand, or the cast throws; merged results take the animated flag
     * of the new command.
     */
    override fun combine(
        current: ScriptCommand,
        newCommand: ScriptCommand
    ) = with(current as ZoomInCommand) {
        // Nothing clamps the result, so ZoomIn(2) followed by ZoomOut(4) gives ZoomIn(-2).
        when (newCommand) {
            is ZoomInCommand -> ZoomInCommand(
                zoom + newCommand.zoom,
                newCommand.animated
            )
            is ZoomOutCommand -> ZoomInCommand(
                zoom - newCommand.zoom,
                newCommand.animated
            )
            is SetZoomCommand -> newCommand
            else -> current
        }
    }
}
