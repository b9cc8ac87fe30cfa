/*
 * Joins BlackListApi and BlackListDao: network results are written into the local table, and
 * readers get updates from the DAO's Flowable. Loading a page stores it and emits how many users
 * came back, which a caller can compare with the limit. Add and remove write the users the server
 * returns back to the table and then notify.
 */
package com.selmetec.youla.features.userlist.blacklist

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.user_list.data.BlackListRepository
import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class BlackListRepositoryImpl @Inject constructor(
        private val api: BlackListApi,
        private val dao: BlackListDao
) : BlackListRepository {

    override fun getBlackListUpdates(): Flowable<List<UserItem>> =
            dao.getBlackListUpdates()

    /**
     * The save runs in doOnSuccess before map, so the count is emitted only after the page is
     * stored, and an exception while saving fails the Single.
     */
    override fun load(page: Int, limit: Int): Single<Int> =
            api.getBlackList(page, limit)
                    .doOnSuccess { saveBlackListPage(page, it) }
                    .map(List<LegacyUserEntity>::size)

    override fun add(userId: String): Completable = api.addToBlackList(userId)
            .flatMapCompletable { updatedUsers -> toUpdateCompletable(updatedUsers) }

    override fun remove(userId: String): Completable = api.removeFromBlackList(userId)
            .flatMapCompletable { updatedUsers -> toRemoveCompletable(updatedUsers) }

    /**
     * Page 0 starts a fresh list: clear runs first, then save, then a single change notification.
     */
    private fun saveBlackListPage(page: Int, blockedUsers: List<LegacyUserEntity>) {
        if (page == 0) dao.clear()
        dao.save(blockedUsers, page)
        dao.notifyChanged()
    }

    /**
     * The DAO work runs when the Completable is subscribed, not when add is called.
     */
    private fun toUpdateCompletable(updatedUsers: List<LegacyUserEntity>): CompletableSource =
            Completable.fromCallable { updateUsersInDao(updatedUsers) }

    private fun updateUsersInDao(users: List<LegacyUserEntity>) {
        dao.update(users)
        dao.notifyChanged()
    }

    private fun toRemoveCompletable(updatedUsers: List<LegacyUserEntity>): CompletableSource =
            Completable.fromCallable { updateUsersInDaoAfterRemove(updatedUsers) }

    /**
     * Takes the same steps as updateUsersInDao: the returned users are written with bulkInsert and
     * observers are notified.
     */
    private fun updateUsersInDaoAfterRemove(users: List<LegacyUserEntity>) {
        dao.update(users)
        dao.notifyChanged()
    }

}
