// Stand-in for the calls SDK's shared video player (ru.ok.android.externcalls.sdk.watch_together.WatchTogetherPlayer): its listener registration.
package ru.ok.android.externcalls.sdk.watch_together

import ru.ok.android.externcalls.sdk.watch_together.listener.WatchTogetherListener

interface WatchTogetherPlayer {
    fun addListener(listener: WatchTogetherListener)

    fun removeListener(listener: WatchTogetherListener)
}
