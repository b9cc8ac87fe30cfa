/*
 * Each call returns a new CommandQueueMerger, with no dependencies taken from the scope or the
 * parameters.
 */
package ru.brisarex.geo.mapssdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.brisarex.geo.mapssdk.map.webview.merge.CommandQueueMerger

internal object MergeBridgeDefinition : Function2<Scope, ParametersHolder, CommandQueueMerger> {
    override fun invoke(scope: Scope, params: ParametersHolder): CommandQueueMerger {
        return CommandQueueMerger()
    }
}
