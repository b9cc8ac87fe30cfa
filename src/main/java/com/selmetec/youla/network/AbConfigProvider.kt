/*
 * Keeps the current A/B test config in memory and stores every applied config in SharedPreferences
 * as JSON. At construction, the stored JSON, or an empty JSON object when nothing is stored, is
 * parsed into cachedConfig and applied. Because of that, configRef is null only after clear().
 * provideAbTestConfig therefore runs configLoader only in that case, and a failed load falls back
 * to cachedConfig. configLoader is lateinit, so it must be assigned before any load runs.
 */
package com.selmetec.youla.network

import android.content.SharedPreferences
import com.selmetec.youla.models.ab_config.AbTestConfig
import com.selmetec.youla.performance.PerfParamsProvider
import com.selmetec.youla.performance.PerformanceManager
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import timber.log.Timber

class AbConfigProvider(
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson,
        private val performanceManager: PerformanceManager,
        private val perfParamsProvider: PerfParamsProvider
) {

    private val extraKey = "ab_test_config_sp_extra_key"

    private val configRef = AtomicReference<AbTestConfig>()
    private val cachedConfig: AbTestConfig = sharedPreferences.getString(extraKey, JSONObject().toString())
            .let {
                try {
                    gson.fromJson(it!!, AbTestConfig::class.java)
                } catch (exception: Exception) {
                    Timber.e(exception)
                    // A parse failure yields a config whose three fields are all null.
                    AbTestConfig(null, null, null)
                }
            }
    lateinit var configLoader: ConfigLoader

    init {
        applyConfig(cachedConfig)
    }

    /**
     * Synchronized, so after clear() a second caller waits for the first caller's load. It then
     * finds configRef already set by the load or the fallback.
     */
    @Synchronized
    fun provideAbTestConfig(): AbTestConfig =
            configRef.get() ?: loadConfig()

    fun provideAbTestConfigCached(): AbTestConfig = configRef.get() ?: cachedConfig

    fun provideAbTestConfigRef(): AbTestConfig? = configRef.get()

    fun appendSplitsIfExist(appendFunction: (String) -> Unit) {
        val config = configRef.get()
        if (config != null) {
            appendFunction(config.splits)
        }
    }

    /**
     * cachedConfig keeps the value parsed at construction, so a later failed load still falls back
     * to it.
     */
    fun clear() {
        configRef.set(null)
        sharedPreferences.edit().remove(extraKey).apply()
    }

    /**
     * Times the load under the l_abconfig trace and records whether it succeeded. Any exception is
     * swallowed, and the cached config is returned instead.
     */
    fun loadConfig(): AbTestConfig {
        performanceManager.startTrace("l_abconfig")
        try {
            val config = configLoader.loadConfig()
            applyConfig(config)
            stopTrace(true)
            return config
        } catch (e: Exception) {
            stopTrace(false)
        }
        return fallbackReturnFunction()
    }

    /**
     * Sets the in-memory config, the split string in perfParamsProvider and the stored JSON that
     * the next construction reads.
     */
    fun applyConfig(config: AbTestConfig) {
        configRef.set(config)
        perfParamsProvider.splitRef.set(config.splits)
        sharedPreferences.edit().putString(extraKey, gson.toJson(config).toString()).apply()
    }


    private fun stopTrace(isSuccess: Boolean) {
        performanceManager.putAttributes("l_abconfig", mapOf("success" to isSuccess.toString()))
        performanceManager.stopTrace("l_abconfig")
    }

    private fun fallbackReturnFunction(): AbTestConfig {
        // Setting configRef stops later provideAbTestConfig calls from retrying the load until
        // clear() runs.
        configRef.set(cachedConfig)
        return cachedConfig
    }
}
