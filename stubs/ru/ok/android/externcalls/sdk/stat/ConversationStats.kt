// Stand-in for the calls SDK's per-call statistics (ru.ok.android.externcalls.sdk.stat.ConversationStats): only the ML download statistics callers read.
package ru.ok.android.externcalls.sdk.stat

import ru.ok.android.externcalls.sdk.stat.ml.MLDownloadStat

class ConversationStats {
    val mlDownloadStat: MLDownloadStat = MLDownloadStat()
}
