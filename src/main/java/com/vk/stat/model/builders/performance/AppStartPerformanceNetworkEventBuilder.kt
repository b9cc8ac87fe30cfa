/*
 * Collects network measurements taken at app start through chained setters, each of which stores
 * one value and returns the same builder. build then packs them into one dev-null stat item under
 * the APP_START_PERF_NET key. Values stay null until set, and build passes nulls through. The
 * exceptions are the VPN flag and the updatedVersion flag from the base class, which always become
 * 1 or 0.
 */
package com.vk.stat.model.builders.performance

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.scheme.SchemeStat

/**
 * A builder of app start performance network metrics events.
 */
internal class AppStartPerformanceNetworkEventBuilder(updatedVersion: Boolean) : BaseAppStartPerformanceEventBuilder(updatedVersion) {

    /**
     * Byte counts are held as Long and sent as strings, while the counters stay Int and are sent
     * as numbers.
     */
    private var netUsage: Long? = null
    private var netUsageStart: Long? = null
    private var netLoadApiCount: Int? = null
    private var netErrorCount: Int? = null
    private var net4xxErrorCount: Int? = null
    private var netBackgroundTraffic: Long? = null
    /**
     * An unset flag (null) and false both end up as 0 in build.
     */
    private var vpnEnabled: Boolean? = null
    private var proxyIp: String?  = null

    fun isVpnEnabled(value: Boolean) =
        this.apply {
            this.vpnEnabled = value
        }

    fun net4xxErrorCount(value: Int?) =
        this.apply {
            this.net4xxErrorCount = value
        }

    fun netBackgroundTraffic(bytes: Long?) =
        this.apply {
            this.netBackgroundTraffic = bytes
        }

    fun netErrorCount(value: Int?) =
        this.apply {
            this.netErrorCount = value
        }

    fun netLoadApiCount(value: Int?) =
        this.apply {
            this.netLoadApiCount = value
        }

    fun netUsage(bytes: Long?) =
        this.apply {
            this.netUsage = bytes
        }

    fun netUsageStart(bytes: Long?) =
        this.apply {
            this.netUsageStart = bytes
        }

    /**
     * Unlike the other setters, this one takes a non-null String, so it cannot put the proxy
     * address back to null.
     */
    fun networkProxyIp(proxyIp: String) =
        this.apply {
            this.proxyIp = proxyIp
        }

    override fun build(): StatDevNullEvent {

        val eventName = DevNullEventKey.APP_START_PERF_NET.eventName
        // For example, vpnEnabled never set (null) gives 0, the same as false; only true gives 1.
        val vpnEnabled = if (vpnEnabled == true) 1 else 0
        val updatedVersion = if (updatedVersion) 1 else 0
        // Byte counts go out as decimal strings, so 1048576L becomes "1048576", while an unset
        // count stays null rather than the text "null".
        val netUsage = netUsage?.toString()
        val netUsageStart = netUsageStart?.toString()
        val netBackgroundTraffic = netBackgroundTraffic?.toString()

        // Each metric has a fixed slot here, so moving a value to another param changes what the
        // receiving side reads.
        val dataNetwork = SchemeStat.TypeDevNullItem(
            eventData = eventName,
            param1 = proxyIp,
            param2 = vpnEnabled,
            param3 = netUsage,
            param4 = netLoadApiCount,
            param5 = netUsageStart,
            param6 = updatedVersion,
            param7 = netBackgroundTraffic,
            param8 = netErrorCount,
            param10 = net4xxErrorCount
        )

        return StatDevNullEvent(devnullItem = dataNetwork)
    }

}
