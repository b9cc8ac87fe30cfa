/*
 * Converts a stream of map states into one command list per state by diffing each state against
 * the previous one.
 */
package com.selmetec.youla.base.map.diff

import com.selmetec.youla.base.map.MapView
import com.selmetec.youla.base.map.model.MapCommand
import io.reactivex.Flowable

fun Flowable<MapView.State>.calculateDiff(stateDiffer: MapStateDiffer): Flowable<List<MapCommand>> =
        this.map(::StateDiff)
                .scan(StateDiff()) { prev, next ->
                    val newCommands = stateDiffer.apply(prev.state, next.state)
                    // Only the newest state is kept for the next comparison; earlier command lists
                    // are dropped.
                    StateDiff(next.state, newCommands)
                }
                .map(StateDiff::commands)

private class StateDiff(val state: MapView.State? = null,
                        val commands: List<MapCommand> = emptyList())
