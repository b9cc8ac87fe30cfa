// Stand-in for the calls SDK's reason of a shared-video failure (ru.ok.android.externcalls.sdk.watch_together.WatchTogetherError); no caller in this tree names a reason.
package ru.ok.android.externcalls.sdk.watch_together

interface WatchTogetherError
