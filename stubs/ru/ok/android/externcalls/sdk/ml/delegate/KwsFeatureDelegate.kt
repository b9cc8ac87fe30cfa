// Stand-in for the calls SDK's keyword-spotting model check (ru.ok.android.externcalls.sdk.ml.delegate.KwsFeatureDelegate): this build downloads no ML model, so the feature is always disabled.
package ru.ok.android.externcalls.sdk.ml.delegate

import android.content.Context
import io.reactivex.rxjava3.core.Single
import ru.ok.android.externcalls.sdk.ml.config.KwsFeaturesConfigProviderImpl
import ru.ok.android.externcalls.sdk.ml.model.MLModelCheckResult
import ru.ok.android.externcalls.sdk.net.DownloadService
import ru.ok.android.externcalls.sdk.stat.ml.MLDownloadStat
import ru.ok.android.webrtc.RTCLog
import ru.ok.android.webrtc.sharedprefs.MLFeaturesInfoDataSource

class KwsFeatureDelegate(
    private val mlFeaturesInfoDataSource: MLFeaturesInfoDataSource,
    private val configProvider: KwsFeaturesConfigProviderImpl,
    private val downloadService: DownloadService,
    private val mlDownloadStat: MLDownloadStat,
    private val context: Context,
    private val logger: RTCLog,
) {
    fun checkModel(): Single<MLModelCheckResult> = Single.just(MLModelCheckResult.Disabled)

    fun dispose() {
    }
}
