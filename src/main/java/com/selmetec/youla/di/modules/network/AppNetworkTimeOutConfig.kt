/*
 * Supplies three fixed timeout profiles built once at construction. Only the default profile
 * depends on whether the build is debuggable; the image and large profiles are the same in every
 * build.
 */
package com.selmetec.youla.di.modules.network

import android.content.Context
import com.selmetec.youla.base.utils.ktx.isDebuggableBuild

class AppNetworkTimeOutConfig(context: Context) : CompositeNetworkTimeOutConfig {
    // Debuggable builds get longer default timeouts
    private val defaultConfig = if (context.isDebuggableBuild()) {
        NetworkTimeOutConfig(
                connectTimeOutInSeconds = 30,
                readTimeOutInSeconds = 30,
                writeTimeOutInSeconds = 30
        )
    } else {
        NetworkTimeOutConfig(
                connectTimeOutInSeconds = 5,
                readTimeOutInSeconds = 10,
                writeTimeOutInSeconds = 10
        )
    }
    /**
     * Image transfers get one minute per phase, whatever the build type.
     */
    private val imageConfig = NetworkTimeOutConfig(
            connectTimeOutInSeconds = 60,
            readTimeOutInSeconds = 60,
            writeTimeOutInSeconds = 60
    )
    /**
     * Large transfers allow five minutes per phase.
     */
    private val largeConfig = NetworkTimeOutConfig(
            connectTimeOutInSeconds = 300,
            readTimeOutInSeconds = 300,
            writeTimeOutInSeconds = 300
    )

    /**
     * Each getter returns the same instance on every call, so all callers share one config object
     * per profile.
     */
    override val default: NetworkTimeOutConfig get() = defaultConfig

    override val image: NetworkTimeOutConfig get() = imageConfig

    override val large: NetworkTimeOutConfig get() = largeConfig

    companion object
}
