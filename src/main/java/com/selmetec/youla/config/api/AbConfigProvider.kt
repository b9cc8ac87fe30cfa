/*
 * Declares operations to apply, load, read and clear an AbTestConfig, plus a Flowable stream of
 * its changes and a callback handed the splits string; the plain provide call is marked for worker
 * threads only.
 */
package com.selmetec.youla.config.api

import androidx.annotation.WorkerThread
import com.selmetec.youla.config.api.model.AbTestConfig
import io.reactivex.Flowable

interface AbConfigProvider {
    fun applyConfig(config: AbTestConfig)

    @WorkerThread
    fun provideAbTestConfig(): AbTestConfig

    fun provideAbTestConfigCached(): AbTestConfig

    fun provideAbTestConfigRef(): AbTestConfig?

    fun loadConfig(): AbTestConfig

    fun appendSplitsIfExist(appendFunction: (splits: String) -> Unit)

    fun getConfigChanges(): Flowable<AbTestConfig>

    fun clear()
}
