/*
 * Contract for an RxJava-based update engine: checkForUpdate yields an InAppUpdateInfo for a
 * version code, which downloadUpdate and completeUpdate then take as input.
 */
package com.vk.update.core

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface InAppUpdateEngine {
    fun isApplicable(): Boolean
    val canInstallImmediate: Boolean
    fun checkForUpdate(versionCode: Int): Single<InAppUpdateInfo>
    fun downloadUpdate(info: InAppUpdateInfo): Observable<InAppUpdateInfo>
    fun completeUpdate(info: InAppUpdateInfo): Completable
    val engineId: String
}
