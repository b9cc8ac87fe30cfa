/*
 * Picks which DorsalinManager callers get, based on the A/B test config. The init block hands the
 * URL provider and request manager to the config provider before get can read the config, and each
 * manager is built lazily on first selection.
 */
package com.selmetec.youla.analitycs.dorsalin

import android.app.Application

import com.selmetec.youla.FileLogger
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.providers.ApiUrlProvider

class DorsalinHolder(private val app: Application, private val requestManager: YRequestManager,
                    private val rm: RequestManager,
                    private val apiUrlProvider: ApiUrlProvider,
                    private val fileLogger: FileLogger,
                    private val abConfigProvider: AbConfigProvider) {
    init {
        abConfigProvider.apiUrlProvider = apiUrlProvider
        abConfigProvider.requestManager = rm
    }
    private val logger: DorsalinManager by lazy {
        LogDorsalinManager(fileLogger)
    }
    private val dummy: DorsalinManager by lazy {
        DummyDorsalinManager()
    }
    private val def: DorsalinManager by lazy {
         DefaultDorsalinManager(app, requestManager)
    }

    /**
     * The config is read on every call, so the result can change between calls: the default
     * manager when dorsalinEnabled is set, otherwise the dummy.
     */
    fun get(): DorsalinManager {
        return if (abConfigProvider.provideAbTestConfig().tests.dorsalinEnabled) {
            def
        } else dummy
    }
}
