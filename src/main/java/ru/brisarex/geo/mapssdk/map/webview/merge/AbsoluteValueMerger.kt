/*
 * Merges an incoming zoom command into a pending absolute SetZoomCommand, so relative steps become
 * one target level. For example, SetZoom(10) followed by ZoomIn(2) gives SetZoom(12), and the
 * current animated flag is kept.
 */
package ru.brisarex.geo.mapssdk.map.webview.merge

import ru.brisarex.geo.mapssdk.map.webview.js.ScriptCommand
import ru.brisarex.geo.mapssdk.map.webview.js.SetZoomCommand
import ru.brisarex.geo.mapssdk.map.webview.js.ZoomInCommand
import ru.brisarex.geo.mapssdk.map.webview.js.ZoomOutCommand

/**
 * Класс обработчик абсолютного значения
 */
class AbsoluteValueMerger : MergeStrategy() {
    /**
     * current must be a SetZoomCommand, or the cast throws.
     */
    override fun combine(
        current: ScriptCommand,
        newCommand: ScriptCommand
    ) = with(current as SetZoomCommand) {
        when (newCommand) {
            is ZoomInCommand -> SetZoomCommand(zoom + newCommand.zoom, animated)
            is ZoomOutCommand -> SetZoomCommand(zoom - newCommand.zoom, animated)
            is SetZoomCommand -> newCommand
            else -> current
        }
    }
}
