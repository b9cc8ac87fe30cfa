/*
 * Keeps the most recent VersionInfo in memory so it can be read as an Optional. alertShown drops
 * it once the info is cancelable.
 */
package com.selmetec.youla.services

import com.selmetec.youla.models.VersionInfo
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VersionService @Inject constructor() {
    private val atomicReference = AtomicReference<VersionInfo>()

    /**
     * The value is read on subscription, so each subscriber sees the current state. After a reset,
     * the Optional holds null.
     */
    fun getVersionInfo(): Single<Optional<VersionInfo>> = Single.fromCallable {
        Optional(atomicReference.get())
    }

    fun initCache(versionInfo: VersionInfo) {
        atomicReference.set(versionInfo)
    }

    /**
     * Non-cancelable info is kept, so getVersionInfo keeps returning it after the alert.
     */
    fun alertShown() {
        atomicReference.get()
                ?.takeIf { it.isCancelable }
                ?.let { atomicReference.set(null) }
    }

}
