/*
 * Joins BlackListApi and BlackListDao. Network results are written to the DAO, and screens read
 * the stored list through getBlackListUpdates, never from the responses themselves. add and remove
 * write whatever user list the server returns through dao.update, and complete once that write is
 * done.
 */
package com.selmetec.youla.userlist.blacklist

import com.selmetec.youla.user_list.data.BlackListRepository
import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class BlackListRepositoryImpl @Inject constructor(private val api: BlackListApi, internal val dao: BlackListDao) : BlackListRepository {

    override fun load(page: Int, limit: Int): Single<Int> {
        return api.getBlackList(page, limit)
            .doOnSuccess { list -> dao.save(list, page) }
            .doOnSubscribe { if (page == 0) dao.clear() }
            .map { list -> list.count() }
    }

    override fun add(userId: String): Completable {
         return api.addToBlackList(userId)
             .flatMapCompletable {
                 Completable.fromCallable { dao.update(it) }
             }
    }

    override fun remove(userId: String): Completable {
        return api.removeFromBlackList(userId)
            .flatMapCompletable {
                Completable.fromCallable { dao.update(it) }
            }
    }

    override fun getBlackListUpdates(): Flowable<List<UserItem>> {
        return dao.getBlackListUpdates()
    }
}
