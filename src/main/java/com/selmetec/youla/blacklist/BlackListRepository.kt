/*
 * Combines BlackListApi and BlackListDao so that each network result is written to the DAO before
 * the returned Rx type succeeds or completes.
 */
package com.selmetec.youla.blacklist

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class BlackListRepository @Inject constructor(
        private val api: BlackListApi,
        val dao: BlackListDao
) {
    private val PAGE_LIMIT = 40

    /**
     * Emits true when a full page came back, meaning more may exist. For example, 40 users gives
     * true and 39 gives false.
     */
    fun load(page: Int): Single<Boolean> {
        return api.getBlackList(page, PAGE_LIMIT)
                .doOnSuccess { dao.save(it, page) }
                .map { it.size >= PAGE_LIMIT }
    }

    /**
     * dao.update runs inside fromCallable on the subscribing scheduler, so an exception from the
     * DAO becomes this Completable's error.
     */
    fun add(userId: String): Completable {
        return api.addToBlackList(userId)
                .flatMapCompletable { blackList ->
                    Completable.fromCallable { dao.update(blackList) }
                }
    }

    fun remove(userId: String): Completable {
        return api.removeFromBlackList(userId)
                .flatMapCompletable { blackList ->
                    Completable.fromCallable { dao.update(blackList) }
                }
    }
}
