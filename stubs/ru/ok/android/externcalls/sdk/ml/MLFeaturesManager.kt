// Stand-in for the calls SDK's manager of on-device ML features (ru.ok.android.externcalls.sdk.ml.MLFeaturesManager).
package ru.ok.android.externcalls.sdk.ml

interface MLFeaturesManager {
    fun start()

    fun dispose()
}
