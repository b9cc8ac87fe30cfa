/*
 * Keeps the current A/B test config in memory, saves each applied config to preferences as JSON
 * and emits it to subscribers. The stored JSON becomes the startup default and is applied at once.
 * loadConfig fetches through ConfigLoader, traces whether it succeeded, and falls back to that
 * default on failure.
 */
package com.selmetec.youla.network

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import com.selmetec.youla.models.ab_config.AbTestConfig
import com.selmetec.youla.performance.PerfParamsProvider
import com.selmetec.youla.performance.PerformanceManager
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import timber.log.Timber

class AbConfigProviderImpl(
    private val preferences: SharedPreferences,
    private val gson: Gson,
    private val performanceManager: PerformanceManager,
    private val perfParamsProvider: PerfParamsProvider,
    private val configLoader: ConfigLoader
) : AbConfigProvider {

    private val configChangesProcessor = BehaviorProcessor.create<AbTestConfig>()
    private val configPrefsKey = "ab_test_config_sp_extra_key"
    private val currentConfig: AtomicReference<AbTestConfig?> = AtomicReference()

    /**
     * A missing entry parses an empty JSON object, and any parse failure gives a config with all
     * three fields null.
     */
    private val defaultConfig: AbTestConfig = try {
        gson.fromJson(preferences.getString(configPrefsKey, JSONObject().toString()), AbTestConfig::class.java)
    } catch (e: Exception) {
        Timber.e(e)
        AbTestConfig(null, null, null)
    }

    init {
        // Must come after defaultConfig's initialiser, because initialisers and init blocks run in
        // declaration order.
        applyConfig(defaultConfig)
    }

    private fun resetToDefault(): AbTestConfig {
        currentConfig.set(defaultConfig)
        return defaultConfig
    }

    private fun reportLoadResult(isSuccess: Boolean) {
        performanceManager.putAttributes(
            PERF_AB_LOAD_TRACE_NAME,
            mapOf("success" to isSuccess.toString())
        )
        performanceManager.stopTrace(PERF_AB_LOAD_TRACE_NAME)
    }


    override fun appendSplitsIfExist(appendFunction: (String) -> Unit) {
        currentConfig.get()?.let { abConfig -> appendFunction(abConfig.splits) }
    }

    override fun applyConfig(config: AbTestConfig) {
        currentConfig.set(config)
        perfParamsProvider.splitRef.set(config.splits)

        preferences.edit()
            .putString(configPrefsKey, gson.toJson(config).toString())
            .apply()
        // BehaviorProcessor replays the last config to new subscribers.
        configChangesProcessor.onNext(config)
    }

    override fun clear() {
        // Subscribers are not notified and defaultConfig is kept, so the next provideAbTestConfig
        // loads afresh.
        currentConfig.set(null)

        preferences.edit()
            .remove(configPrefsKey)
            .apply()
    }

    override fun loadConfig(): AbTestConfig {
        performanceManager.startTrace(PERF_AB_LOAD_TRACE_NAME)

        return try {
            configLoader.loadConfig().also {
                applyConfig(it)
                reportLoadResult(true)
            }
        } catch (e: Exception) {
            reportLoadResult(false)
            // The fallback is neither persisted nor emitted.
            resetToDefault()
        }
    }

    override fun getConfigChanges(): Flowable<AbTestConfig> = configChangesProcessor

    /**
     * Synchronized so that concurrent callers after clear run only one load; the call may block
     * inside configLoader.
     */
    @WorkerThread
    @Synchronized
    override fun provideAbTestConfig(): AbTestConfig =
        currentConfig.get() ?: loadConfig()

    /**
     * Never loads; after clear it returns the startup default.
     */
    override fun provideAbTestConfigCached(): AbTestConfig =
        currentConfig.get() ?: defaultConfig

    override fun provideAbTestConfigRef(): AbTestConfig? = currentConfig.get()

    private companion object {
        const val PERF_AB_LOAD_TRACE_NAME = "l_abconfig"
    }
}
