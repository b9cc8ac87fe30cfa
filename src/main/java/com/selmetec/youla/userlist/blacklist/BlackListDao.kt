/*
 * Stores the blacklist in a content-provider table and exposes it as a sorted stream. save writes
 * one fetched page and flags its rows with local_black_list_page. clear and the first save reset
 * that flag. update writes the users returned by add or remove. Every write ends with notifyChange
 * on the same URI that getBlackListUpdates watches, so subscribers receive a fresh list after each
 * change.
 */
package com.selmetec.youla.userlist.blacklist

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.selmetec.youla.database.DIRECTION
import com.selmetec.youla.database.OPERATOR
import com.selmetec.youla.database.Selection
import com.selmetec.youla.database.SortOrder
import com.selmetec.youla.database.models.User
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.providers.DBFlowableProvider
import com.selmetec.youla.user_list.domain.model.UserItem
import com.selmetec.youla.features.messenger.interactor.ChatManager
import com.selmetec.youla.data.model.ext.getCv
import com.selmetec.youla.utils.YExecutors
import io.reactivex.Flowable
import javax.inject.Inject

class BlackListDao @Inject constructor(
    executors: YExecutors,
    private val contentResolver: ContentResolver,
    private val cursorToBlacklistUserMapper: CursorToBlacklistUserMapper
) {

    private val blackListUri: Uri = DBUri.createUriForBlackList()
    private val userItemProvider = DBFlowableProvider<UserItem>(
        contentResolver,
        executors.mainHandler,
        executors.work()
    )

    /**
     * Holds exactly the seven columns CursorToBlacklistUserMapper reads, so a column added to the
     * mapper has to be added here as well.
     */
    private val userColumns = arrayOf(
        "storeid",
        "storelogourl",
        User.FIELDS.IMAGEURL,
        "storetitle",
        "name",
        "id",
        "is_blocked"
    )

    fun clear() {
        val clearValues = ContentValues().apply { put("local_black_list_page", false) }
        val where = Selection()
            .addCondition("local_black_list_page", OPERATOR.EQUAL, "0")
            .selection()
        // The flag is cleared on every row at this URI first, then rows whose flag equals 0 are
        // deleted, so rows flagged by earlier saves are included in the delete.
        contentResolver.update(blackListUri, clearValues, null, null)
        contentResolver.delete(blackListUri, where, null)
        contentResolver.notifyChange(blackListUri, null)
    }

    fun getBlackListUpdates(): Flowable<List<UserItem>> {
        val sort = SortOrder()
            .addBy("sort_black_list_page", DIRECTION.ASC)
            .addBy("sort_black_list_order", DIRECTION.ASC)
            .sortOrder()
        return userItemProvider.provideList(
            blackListUri,
            true,
            blackListUri,
            userColumns,
            null,
            null,
            sort,
            cursorToBlacklistUserMapper,
            false
        )
    }

    fun save(blockedUsers: List<UserEntity>, page: Int) {
        val cvArray = Array(blockedUsers.size) { idx -> blockedUsers[idx].getCv() }
        // Page 0 resets the flag on every row before the new page is flagged; later pages leave
        // earlier rows flagged.
        if (page == 0) contentResolver.update(blackListUri, ContentValues().apply { put("local_black_list_page", false) }, null, null)
        cvArray.forEachIndexed { idx, cv ->
            cv.put("local_black_list_page", true)
            cv.put("sort_black_list_page", page)
            cv.put("sort_black_list_order", idx)
        }
        contentResolver.bulkInsert(blackListUri, cvArray)
        contentResolver.notifyChange(blackListUri, null)
    }

    fun update(users: List<UserEntity>) {
        val cvArray = Array(users.size) { i -> users[i].getCv() }
        // A missing is_admin is written as false; a value that is already present is kept.
        cvArray.forEach { cv ->
            if (cv.getAsBoolean("is_admin") == null) cv.put("is_admin", false)
        }
        contentResolver.bulkInsert(blackListUri, cvArray)
        // This runs after the insert and before notifyChange, so the flag is already false when
        // observers are notified.
        ChatManager.get().chatSateIsActual = false
        contentResolver.notifyChange(blackListUri, null)
    }
}
