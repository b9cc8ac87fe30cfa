/*
 * Keeps the current A/B test config in memory, mirrors it to shared preferences as JSON and pushes
 * each applied config to subscribers. On construction the stored config is parsed and applied, so
 * reads find a value at once. applyConfig updates memory, the performance split reference, the
 * preferences cache and the stream together. A load through the loader runs only when memory is
 * empty, which after construction happens only once clear has run, and a failed load falls back to
 * the config read at startup.
 */
package com.selmetec.youla.config.impl.internal

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import com.selmetec.youla.base.performance.PerfParamsProvider
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.ConfigLoader
import com.selmetec.youla.config.api.model.AbTestConfig
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import timber.log.Timber

@Singleton
class AbConfigProviderImpl @Inject constructor(
    @DefaultSharedPreferences
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val performanceManager: PerformanceManager,
    private val perfParamsProvider: PerfParamsProvider,
    private val configLoader: ConfigLoader
) : AbConfigProvider {

    /**
     * Replays the latest config to each new subscriber, so late subscribers still get the startup
     * value.
     */
    private val configChanges = BehaviorProcessor.create<AbTestConfig>()
    private val cacheKey = "ab_test_config_sp_extra_key"
    private val configRef = AtomicReference<AbTestConfig?>()
    /**
     * Parsed once at construction; with nothing stored an empty JSON object is parsed, and any
     * parse failure yields a config built from three nulls.
     */
    private val cachedConfig: AbTestConfig =
        sharedPreferences.getString(cacheKey, JSONObject().toString()).let { json ->
            try {
                gson.fromJson(json!!, AbTestConfig::class.java)!!
            } catch (ex: Exception) {
                Timber.e(ex)
                AbTestConfig(null, null, null)
            }
        }

    /**
     * Must stay below the property declarations: Kotlin runs initializers in order, so
     * cachedConfig and configChanges must already exist here.
     */
    init {
        applyConfig(cachedConfig)
    }

    private fun restoreCachedConfig(): AbTestConfig {
        configRef.set(cachedConfig)

        return cachedConfig
    }

    private fun reportLoadResult(isSuccess: Boolean) {
        performanceManager.putAttributes(
            "l_abconfig",
            mapOf("success" to isSuccess.toString())
        )

        performanceManager.stopTrace("l_abconfig")
    }

    override fun appendSplitsIfExist(appendFunction: (String) -> Unit) {
        configRef.get()?.let { appendFunction.invoke(it.splits) }
    }

    override fun applyConfig(config: AbTestConfig) {
        configRef.set(config)
        perfParamsProvider.splitRef.set(config.splits)
        sharedPreferences.edit().putString(cacheKey, gson.toJson(config).toString()).apply()
        configChanges.onNext(config)
    }

    override fun clear() {
        configRef.set(null)
        sharedPreferences.edit().remove(cacheKey).apply()
    }

    override fun getConfigChanges(): Flowable<AbTestConfig> =
        configChanges

    override fun loadConfig(): AbTestConfig {
        performanceManager.startTrace("l_abconfig")

        return try {
            val newConfig = configLoader.loadConfig()
            applyConfig(newConfig)
            reportLoadResult(true)
            newConfig
        } catch (ex: Exception) {
            reportLoadResult(false)
            restoreCachedConfig()
        }
    }

    /**
     * Synchronized so concurrent callers after clear trigger one load: the first sets the
     * reference on success or failure, and later callers read it.
     */
    @WorkerThread
    @Synchronized
    override fun provideAbTestConfig(): AbTestConfig =
        configRef.get() ?: loadConfig()

    override fun provideAbTestConfigCached(): AbTestConfig =
        configRef.get() ?: cachedConfig

    override fun provideAbTestConfigRef(): AbTestConfig? =
        configRef.get()
}
