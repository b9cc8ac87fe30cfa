/*
 * Declares access to text models by class, singly or as a class-keyed batch, plus a blocking read
 * and a reset.
 */
package com.selmetec.youla.texts.api.data

import io.reactivex.Completable
import io.reactivex.Single

interface TextRepository {
    fun <DataT> getTexts(clazz: Class<DataT>): Single<DataT>
    fun getTexts(clazzs: Set<Class<*>>): Single<Map<Class<*>, *>>
    fun <DataT> getCachedTextsBlocking(clazz: Class<DataT>): DataT
    fun resetTexts(): Completable
}
