package com.selmetec.youla.di.modules.network

import android.content.Context
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild

/**
 * All three configs are built once per instance, so the debuggable check runs only at construction
 * and the getters always return the same objects.
 */
class AppNetworkTimeOutConfig(context: Context) : CompositeNetworkTimeOutConfig {
    // Debuggable builds get longer default timeouts
    private val defaultConfig = if (context.isDebuggableBuild()) {
        NetworkTimeOutConfig(
                connectTimeout = 30,
                writeTimeout = 30,
                readTimeout = 30
        )
    } else {
        NetworkTimeOutConfig(
                connectTimeout = 5,
                writeTimeout = 10,
                readTimeout = 10
        )
    }
    /**
     * Image and large values are the same in every build type; only the default profile changes.
     */
    private val imageConfig = NetworkTimeOutConfig(
            connectTimeout = 60,
            writeTimeout = 60,
            readTimeout = 60
    )
    private val largeConfig = NetworkTimeOutConfig(
            connectTimeout = 300,
            writeTimeout = 300,
            readTimeout = 300
    )

    override val default: NetworkTimeOutConfig get() = defaultConfig

    override val image: NetworkTimeOutConfig get() = imageConfig

    override val large: NetworkTimeOutConfig get() = largeConfig

    companion object
}
