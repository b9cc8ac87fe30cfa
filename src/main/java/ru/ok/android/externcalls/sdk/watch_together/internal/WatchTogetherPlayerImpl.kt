/*
 * Builds a WatchTogetherPlayer from two collaborators: Kotlin class delegation forwards command
 * calls to the executor, and listener registration goes to the listener manager.
 */
package ru.ok.android.externcalls.sdk.watch_together.internal

import ru.ok.android.externcalls.sdk.watch_together.WatchTogetherPlayer
import ru.ok.android.externcalls.sdk.watch_together.internal.commands.WatchTogetherCommandsExecutor
import ru.ok.android.externcalls.sdk.watch_together.internal.listener.WatchTogetherListenerManager
import ru.ok.android.externcalls.sdk.watch_together.listener.WatchTogetherListener

class WatchTogetherPlayerImpl(
    private val commandExecutor: WatchTogetherCommandsExecutor,
    private val listenerManager: WatchTogetherListenerManager,
) : WatchTogetherPlayer,
    WatchTogetherCommandsExecutor by commandExecutor,
    WatchTogetherListenerManager by listenerManager {

    /**
     * Explicitly forwards to listenerManager, the same object that class delegation targets, so a
     * listener added here is removed through that manager too.
     */
    override fun addListener(listener: WatchTogetherListener) {
        listenerManager.addListener(listener)
    }

    override fun removeListener(listener: WatchTogetherListener) {
        listenerManager.removeListener(listener)
    }
}
