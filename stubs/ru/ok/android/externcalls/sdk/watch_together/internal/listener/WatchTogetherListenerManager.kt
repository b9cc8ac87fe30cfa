// Stand-in for the calls SDK's registry of shared-video listeners (ru.ok.android.externcalls.sdk.watch_together.internal.listener.WatchTogetherListenerManager).
package ru.ok.android.externcalls.sdk.watch_together.internal.listener

import ru.ok.android.externcalls.sdk.watch_together.listener.WatchTogetherListener

interface WatchTogetherListenerManager {
    fun addListener(listener: WatchTogetherListener)

    fun removeListener(listener: WatchTogetherListener)
}
