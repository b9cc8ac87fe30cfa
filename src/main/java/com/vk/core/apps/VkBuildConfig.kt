/*
 * Exposes build settings read from the app's manifest meta-data and package info. init must run
 * first: it stores the context and caches the meta-data Bundle, which every reader uses. Each
 * public value except isAutoTest is a lazy delegate over a private reader. Reading one before init
 * throws, because the lateinit fields are still unset. After the first successful read, the value
 * stays fixed for the life of the process. Readers fall back to defaults when a key is missing.
 */
package com.vk.core.apps

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.vk.log.L

@SuppressLint("StaticFieldLeak")
object VkBuildConfig {
    @Volatile
    private lateinit var context: Context

    /**
     * Holds the application meta-data, or an empty Bundle when there is none, so each reader gets
     * its default value.
     */
    private lateinit var metadata: Bundle

    /**
     * Not read from meta-data and not lazy, so it keeps whatever value was last assigned; false by
     * default.
     */
    var isAutoTest: Boolean = false

    /**
     * Defaults to true when the key is absent, unlike the other boolean flags.
     */
    val isSslPinningEnabled: Boolean by lazy { readSslPinning() }
    val isStrictModeEnabled: Boolean by lazy { readStrictMode() }

    val okApiKey: String? by lazy { readOkApiKey() }

    val callsApiKey: String? by lazy { readCallsApiKey() }

    val buildVersionName: String by lazy { readVersionName() }

    val applicationId: String by lazy { readPackageName() }

    val isDesignInspectorEnabled: Boolean by lazy { readDesignInspector() }

    val isAndroidAutoBuild: Boolean by lazy { readAndroidAuto() }

    /**
     * Is -1 when the manifest has no identifier.
     */
    val bugtrackerAppId: Int by lazy { readBugtrackerAppId() }

    val rawAppStore: String? by lazy { readRawAppStore() }

    /**
     * Built from rawAppStore, which is null when the key is missing.
     */
    val appStore: VkBuildAppStore by lazy { readAppStore() }

    val safetyNetApiKey: String by lazy { readSafetyNetApiKey() }

    val appMyTrackerInstallationParams: String by lazy { readAppMyTrackerParams() }

    val isBenchmarkProfilingEnabled: Boolean by lazy { readBenchmarkProfileable() }

    val isDynamicBuild: Boolean by lazy { readDynamicBuild() }

    /**
     * Standalone Messenger service builds.
     */
    @Deprecated("don't use. make direct configs.")
    val isMessenger: Boolean by lazy { readStandaloneMessenger() }

    @Throws(PackageManager.NameNotFoundException::class)
    fun init(context: Context) {
        this.context = context
        // Throws NullPointerException if the context has no PackageManager.
        val pm = context.packageManager!!
        // GET_META_DATA is needed so that applicationInfo carries metaData; without the flag,
        // metaData would be null.
        val ai = pm.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).applicationInfo
        metadata = ai?.metaData ?: Bundle()
    }

    /**
     * Reading these lazy values runs their readers, so this needs init first.
     */
    fun printAppDateStore() {
        L.d("VkBuildConfig", "APP_STORE_NAME: " + appStore.serializeName)
        L.d("VkBuildConfig", "APP_MY_TRACKER_INSTALLATION_PARAMS: " + appMyTrackerInstallationParams)
    }

    private fun readStandaloneMessenger(): Boolean {
        return metadata.getBoolean("com.vk.STANDALONE_MESSENGER", false)
    }

    private fun readSslPinning(): Boolean {
        return metadata.getBoolean("com.vk.network.is_ssl_pinning", true)
    }

    private fun readStrictMode(): Boolean {
        return metadata.getBoolean("com.vk.is_strict_mode_enabled", false)
    }

    private fun readOkApiKey(): String? {
        return metadata.getString("com.vk.ok_api_key", null)
    }

    private fun readRawAppStore(): String? {
        // Has no default, so it returns null when the key is absent.
        return metadata.getString("com.vk.APP_STORE_NAME")
    }

    private fun readSafetyNetApiKey(): String {
        return metadata.getString("com.vk.SAFETY_NET_API_KEY", "")
    }

    private fun readAppMyTrackerParams(): String {
        return metadata.getString("com.vk.APP_MY_TRACKER_INSTALLATION_PARAMS", "")
    }

    private fun readAppStore(): VkBuildAppStore {
        return VkBuildAppStore.deserialize(rawAppStore)
    }

    private fun readPackageName(): String {
        return context.packageName
    }

    private fun readBugtrackerAppId(): Int {
        return metadata.getInt("com.vk.bugtracker.android.appIdentifier", -1)
    }

    private fun readVersionName(): String {
        val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
        // A missing versionName throws here. lazy does not cache the failure, so each access tries
        // again.
        return packageInfo?.versionName ?: throw IllegalStateException("Please specify version name!")
    }

    private fun readCallsApiKey(): String? {
        return metadata.getString("com.vk.calls_api_key", null)
    }

    private fun readAndroidAuto(): Boolean {
        return metadata.getBoolean("com.vk.android_auto", false)
    }

    private fun readBenchmarkProfileable(): Boolean {
        return metadata.getBoolean("com.vk.benchmark.is_profileable", false)
    }

    private fun readDesignInspector(): Boolean {
        return metadata.getBoolean("com.vk.is_design_inspector_enabled", false)
    }

    private fun readDynamicBuild(): Boolean {
        return metadata.getBoolean("com.vk.IS_DYNAMIC_BUILD", false)
    }
}
