/*
 * Turns the result of a keyword-spotting model check into keyword spotter settings. start
 * subscribes to the delegate's checkModel. An Enabled result switches the spotter on with the
 * model file's path. A Disabled result or an error switches it off with no path. Only an
 * UpdatedModel result also reports its version and download time to the download stats, and
 * dispose ends the subscription and releases the delegate.
 */
package ru.ok.android.externcalls.sdk.ml

import android.content.Context

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.io.File

import ru.ok.android.externcalls.sdk.api.RemoteSettings
import ru.ok.android.externcalls.sdk.audio.KeywordSpotterManager
import ru.ok.android.externcalls.sdk.ml.config.KwsFeaturesConfigProviderImpl
import ru.ok.android.externcalls.sdk.ml.delegate.KwsFeatureDelegate
import ru.ok.android.externcalls.sdk.ml.model.MLModelCheckResult
import ru.ok.android.externcalls.sdk.net.DownloadService
import ru.ok.android.externcalls.sdk.stat.ConversationStats
import ru.ok.android.webrtc.RTCLog
import ru.ok.android.webrtc.sharedprefs.MLFeaturesInfoDataSource

class MLFeaturesManagerImpl(
    private val mlFeaturesInfoDataSource: MLFeaturesInfoDataSource,
    private val downloadService: DownloadService,
    private val context: Context,
    private val keywordSpotterManager: KeywordSpotterManager,
    private val logger: RTCLog,
    settings: RemoteSettings,
    private val conversationStats: ConversationStats,
) : MLFeaturesManager {

    private companion object {
        const val CONFIG_KEY = "ws_0"
    }

    private val disposables = CompositeDisposable()
    /**
     * The settings key is built from CONFIG_KEY, giving "android.mlfeatures.ws_0".
     */
    private val configProvider = KwsFeaturesConfigProviderImpl(settings, logger, "android.mlfeatures.$CONFIG_KEY")

    private val featureDelegate = KwsFeatureDelegate(
        mlFeaturesInfoDataSource,
        configProvider,
        downloadService,
        conversationStats.mlDownloadStat,
        context,
        logger,
    )

    /**
     * Lets dispose release every delegate; it holds the same instance that start subscribes to.
     */
    private val featureDelegates = listOf(featureDelegate)

    override fun start() {
        // Each call to start adds another subscription, and all of them are kept until dispose.
        val subscribe = featureDelegate.checkModel().subscribe(
            { result ->
                when (result) {
                    is MLModelCheckResult.Disabled -> {
                        applyModelFile(null)
                    }

                    is MLModelCheckResult.Enabled -> {
                        applyModelFile(result.file)

                        if (result is MLModelCheckResult.Enabled.UpdatedModel) {
                            conversationStats.mlDownloadStat.readyToUse(
                                result.version,
                                result.downloadDurationMs
                            )
                        }
                    }
                }
            },
            {
                // A failed check is handled like Disabled, so the spotter is switched off.
                applyModelFile(null)
            }
        )

        disposables.add(subscribe)
    }

    private fun applyModelFile(file: File?) {
        // The enabled flag comes from the file: a null file gives (false, null), while a file
        // gives (true, its absolute path).
        keywordSpotterManager.setKeywordSpotterParams(
            KeywordSpotterManager.KeywordSpotterParams(
                file != null,
                file?.absolutePath
            )
        )
    }

    override fun dispose() {
        // Disposing the subscriptions first stops any callbacks from a pending check before the
        // delegate itself is released.
        disposables.dispose()
        featureDelegates.forEach { it.dispose() }
    }
}
