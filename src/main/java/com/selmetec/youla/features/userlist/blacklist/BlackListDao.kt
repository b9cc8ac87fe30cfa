package com.selmetec.youla.features.userlist.blacklist

import android.content.ContentResolver
import android.content.ContentValues
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.base.database.api.utils.DIRECTION
import com.selmetec.youla.base.database.api.utils.OPERATOR
import com.selmetec.youla.base.database.api.utils.Selection
import com.selmetec.youla.base.database.api.utils.SortOrder
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.ext.getCv
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.data.provider.DBFlowableProvider
import com.selmetec.youla.features.messenger.interactor.ChatManager
import com.selmetec.youla.user_list.domain.model.UserItem
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Keeps blacklisted users in a content-provider table and serves them as a Flowable list. Saved
 * rows carry page and position columns, so the list reads back in server order. A local flag marks
 * the rows that belong to the loaded blacklist. Clear resets that flag on all rows and deletes
 * rows whose flag is 0. The notifyChanged method sends a change notification on the blacklist URI,
 * and callers issue it after writes.
 */
class BlackListDao @Inject constructor(
        executors: YExecutors,
        private val contentResolver: ContentResolver,
        private val cursorMapper: CursorToBlacklistUserMapper
) {

    private val blackListUri = DBUri.createUriForBlackList()
    /**
     * Emits lists built by cursorMapper, using the main handler and the work scheduler taken from
     * YExecutors.
     */
    private val userProvider = DBFlowableProvider<UserItem>(contentResolver, executors.mainHandler, executors.work())
    private val projection = arrayOf(
            "storeid",
            "storelogourl",
            User.FIELDS.IMAGEURL,
            "storetitle",
            "name",
            "id",
            "is_blocked"
    )

    /**
     * Rows are ordered by page, then by position within that page, both ascending.
     */
    fun getBlackListUpdates(): Flowable<List<UserItem>> {
        val sortOrder = SortOrder()
                .addBy("sort_black_list_page", DIRECTION.ASC)
                .addBy("sort_black_list_order", DIRECTION.ASC)
                .sortOrder()
        return userProvider.provideList(blackListUri,
                true,
                blackListUri,
                projection,
                null,
                null,
                sortOrder,
                cursorMapper,
                false
        )
    }

    fun save(
            blockedUsers: List<LegacyUserEntity>,
            page: Int
    ) {
        val cv = Array(blockedUsers.size) { blockedUsers[it].getCv() }
        // For the first page, every row's local flag is cleared before the new page is written.
        if (page == 0) {
            contentResolver.update(blackListUri, ContentValues().apply { put("local_black_list_page", false) }, null, null)
        }
        // Position counts from 0 within each page. For example, three users saved for page 2 get
        // the page and order pairs (2,0), (2,1) and (2,2).
        var counter = 0
        cv.forEach {
            it.put("local_black_list_page", true)
            it.put("sort_black_list_page", page)
            it.put("sort_black_list_order", counter++)
        }
        contentResolver.bulkInsert(blackListUri, cv)
    }

    fun clear() {
        val cvWithPage = ContentValues().apply { put("local_black_list_page", false) }
        // Rows are matched by comparing the flag with the string "0".
        val whereLocalPage = Selection().addCondition("local_black_list_page", OPERATOR.EQUAL, "0").selection()
        // Resets the local flag on all rows first, and only then deletes the rows whose flag
        // equals 0.
        contentResolver.update(blackListUri, cvWithPage, null,  null)
        contentResolver.delete(blackListUri, whereLocalPage, null)
    }


    /**
     * Rows with no is_admin value get false before the bulk insert. Afterwards the chat manager's
     * chat state is marked as not actual.
     */
    fun update(users: List<LegacyUserEntity>) {
        val cv = Array(users.size) { users[it].getCv() }
        cv.forEach { cv -> cv.getAsBoolean("is_admin") ?: cv.put("is_admin", false) }
        contentResolver.bulkInsert(blackListUri, cv)
        ChatManager.get().chatSateIsActual = false
    }

    fun notifyChanged() {
        contentResolver.notifyChange(blackListUri, null)
    }

}
