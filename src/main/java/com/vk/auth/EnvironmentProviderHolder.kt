/*
 * Keeps one replaceable provider. The default is built on the first get, and only if
 * setEnvironmentProvider has not already supplied another Lazy.
 */
package com.vk.auth

object EnvironmentProviderHolder {

    private var environmentProvider: Lazy<EnvironmentProvider> = lazy {
        createDefaultEnvironmentProvider()
    }

    private fun createDefaultEnvironmentProvider(): DefaultEnvironmentProvider {
        return DefaultEnvironmentProvider()
    }

    fun getEnvironmentProvider(): EnvironmentProvider =
        environmentProvider.value

    /**
     * Takes effect on the next get, even after the default was built.
     */
    fun setEnvironmentProvider(environmentProvider: Lazy<EnvironmentProvider>) {
        this.environmentProvider = environmentProvider
    }
}
