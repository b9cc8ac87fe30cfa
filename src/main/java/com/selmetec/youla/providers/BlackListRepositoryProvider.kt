/*
 * Adds or removes a user by id in the black list, each as a Completable.
 */
package com.selmetec.youla.providers

import io.reactivex.Completable

interface BlackListRepositoryProvider {

    fun add(userId: String): Completable

    fun remove(userId: String): Completable

}
