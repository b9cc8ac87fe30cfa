/*
 * Tracks the current CompassMode and hands out the CompassModeState object that matches it. Every
 * public method updates mode and returns the state for the new mode, so the caller always receives
 * the state that matches the mode just recorded.
 */
package ru.brisarex.geo.mapssdk.compass.mode

import ru.brisarex.geo.data.CompassLocationMode
import ru.brisarex.geo.mapssdk.compass.CompassControllerImpl
import ru.brisarex.geo.mapssdk.compass.mode.state.CompassBackgroundArrowState
import ru.brisarex.geo.mapssdk.compass.mode.state.CompassBlackState
import ru.brisarex.geo.mapssdk.compass.mode.state.CompassBlueState
import ru.brisarex.geo.mapssdk.compass.mode.state.CompassModeState
import ru.brisarex.geo.mapssdk.mapGlobalConfig

class CompassModeController(
    private val liveArrowState: CompassBlackState,
    private val liveBackgroundState: CompassBlueState,
    private val pairedState: CompassBackgroundArrowState
) {
    /**
     * Starts at CompassControllerImpl.defaultMode, and only this class can write it.
     */
    var mode: CompassMode = CompassControllerImpl.defaultMode
        private set

    /**
     * Looks up the state for the requested mode first, then records that mode.
     */
    fun applyMode(mode: CompassMode) = stateForMode(mode).also { this.mode = mode }

    private fun stateForMode(mode: CompassMode): CompassModeState = when (mode) {
        CompassMode.LiveArrow -> liveArrowState
        CompassMode.Paired -> pairedState
        CompassMode.LiveBackground -> liveBackgroundState
    }

    /**
     * Reads the start option from the global config. Any CompassLocationMode value not listed here
     * throws IllegalStateException before mode is changed.
     */
    fun applyStartMode(): CompassModeState = when (mapGlobalConfig.startOptions.compassLocationMode) {
        CompassLocationMode.FreeArrow -> CompassMode.LiveArrow
        CompassLocationMode.StableArrow -> CompassMode.LiveBackground
        CompassLocationMode.Paired -> CompassMode.Paired
        else -> throw IllegalStateException("No such state")
    }.also {
        mode = it
    }.let { stateForMode(it) }

    fun switchToPaired() = stateForMode(CompassMode.Paired).also { this.mode = CompassMode.Paired }

    /**
     * LiveArrow goes to LiveBackground, while Paired and LiveBackground both go to LiveArrow.
     * Toggling therefore never reaches Paired; only applyMode, applyStartMode or switchToPaired
     * set it.
     */
    fun toggleMode() = mode.let {
        when (it) {
            CompassMode.LiveArrow -> CompassMode.LiveBackground
            CompassMode.Paired, CompassMode.LiveBackground -> CompassMode.LiveArrow
        }
    }.also {
        mode = it
    }.let { stateForMode(it) }
}
