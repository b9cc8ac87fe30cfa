/*
 * Wraps another AB config provider so that locally stored override values are written into
 * matching test fields each time a config is applied. Any method not overridden here delegates to
 * base. Setting overrideMap reapplies the last config. Each apply pushes the result to
 * getConfigChanges subscribers and saves the map as a JSON string in SharedPreferences. On
 * construction, saved overrides are read back, and assigning them triggers an immediate apply.
 */
package com.selmetec.youla.config.impl.internal

import android.content.SharedPreferences
import com.selmetec.youla.config.api.ABConfigOverride
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.model.ABTests
import com.selmetec.youla.config.api.model.AbTestConfig
import com.google.gson.annotations.SerializedName
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.json.JSONObject
import timber.log.Timber

internal class DebugABConfigProviderImpl(
    private val sharedPreferences: SharedPreferences,
    private val base: AbConfigProvider
) : AbConfigProvider by base, ABConfigOverride {
    private val configProcessor: BehaviorProcessor<AbTestConfig> = BehaviorProcessor.create()
    /**
     * Last config passed to applyConfig, starting from base's cached one; an override change
     * reapplies it.
     */
    private var currentConfig: AbTestConfig = base.provideAbTestConfigCached()
    override var overrideMap: Map<String, Any> = emptyMap()
        set(value) {
            field = value
            // Reapplying lets new overrides take effect without waiting for a fresh config.
            applyConfig(currentConfig)
        }

    /**
     * Property initializers run in declaration order, so this block must stay after
     * configProcessor and currentConfig, which the overrideMap setter uses.
     */
    init {
        sharedPreferences.getString(OVERRIDES_KEY, null)?.run {
            try {
                val jsonObject = JSONObject(this)
                val map = mutableMapOf<String, Any>()

                jsonObject.keys().forEach {
                    // Values keep the types JSONObject parsed them as, and field.set later writes
                    // them unchanged.
                    map[it] = jsonObject[it]
                }

                overrideMap = map
            } catch (e: Exception) {
                // On malformed saved JSON the error is only logged and overrides stay empty.
                Timber.d(e)
            }
        }
    }

    override fun applyConfig(config: AbTestConfig) {
        currentConfig = config
        // Base receives a copy that also carries its own copy of the tests, not the caller's
        // objects.
        val configEntity = config.copy(
            testsRaw = config.tests.copy()
        )
        base.applyConfig(configEntity)

        val ref = base.provideAbTestConfigRef()

        // Overrides are written only when base exposes a config with tests; otherwise the copy is
        // published untouched.
        if (ref?.tests != null) {
            val tests = ref.tests!!

            val overrides = overrideMap

            // Write override values into ABTests fields matched by their serialized names
            ABTests::class.java.declaredFields
                    .forEach { field ->
                        field.declaredAnnotations.forEach { annotation ->
                            if (annotation is SerializedName) {
                                // Needed so that set works on private fields of ABTests.
                                field.isAccessible = true
                                // For a field with value "a" and alternate ["b"], keys "a" then
                                // "b" are checked; if both exist, "b" is written last and wins.
                                val allNames = sequenceOf(
                                        sequenceOf(annotation.value),
                                        annotation.alternate.asSequence()
                                ).flatten()

                                allNames.forEach {
                                    val value = overrides[it]
                                    if (value != null) {
                                        field.set(tests, value)
                                    }
                                }
                            }
                        }
                    }
        }

        // BehaviorProcessor also replays this latest config to anyone who subscribes later.
        configProcessor.onNext(configEntity)

        val editor = sharedPreferences.edit()

        val jsonObject = JSONObject()
        overrideMap.entries.forEach { entry ->
            jsonObject.putOpt(entry.key, entry.value)
        }

        // The whole map is rewritten on every apply, and apply() saves asynchronously.
        editor.putString(OVERRIDES_KEY, jsonObject.toString())
        editor.apply()

    }

    override fun getConfigChanges(): Flowable<AbTestConfig> = configProcessor

    companion object {
        private const val OVERRIDES_KEY = "ab_overrides"
    }
}
