// Stand-in for the calls SDK's shared-video listener (ru.ok.android.externcalls.sdk.watch_together.listener.WatchTogetherListener); no callback is called in this tree.
package ru.ok.android.externcalls.sdk.watch_together.listener

interface WatchTogetherListener
