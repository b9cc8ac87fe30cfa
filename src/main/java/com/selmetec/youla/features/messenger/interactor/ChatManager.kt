/*
 * Keeps an in-memory set of chat ids mirrored from the chats table, the id of the chat now open,
 * and a session-opened flag. The init block subscribes to a list query over the "id" column; each
 * emitted list goes through onChatsLoaded into replaceChatIds, which swaps the whole set under the
 * write lock while isExist reads it under the read lock. The current id has its own monitor,
 * separate from the id set. Callers reach the shared object through get(), so instance must be
 * assigned first.
 */
package com.selmetec.youla.features.messenger.interactor

import android.content.ContentResolver
import android.database.Cursor
import com.selmetec.youla.base.database.api.DBUri
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.provider.DBFlowableProvider
import io.reactivex.functions.Function
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class ChatManager(contentResolver: ContentResolver,
                  yExecutors: YExecutors) {

    private val defaultChatId = ""
    private val currentIdLock = Any()
    /**
     * Guards existingChatIds: isExist only reads under the read lock, and replaceChatIds clears
     * and refills it under the write lock.
     */
    private val chatIdsLock = ReentrantReadWriteLock()

    private val existingChatIds = HashSet<String>()
    private val sessionOpened = AtomicBoolean(false)

    private var currentChatId = ""

    init {
        val chatListUri = DBUri.createUriForChatsAll()

        // Each emission carries the full id list and replaces the set, so until the first emission
        // isExist returns false for every id.
        DBFlowableProvider<String>(
                contentResolver,
                yExecutors.mainHandler,
                yExecutors.work())
            .provideList(
                    chatListUri, true,
                    chatListUri,
                    arrayOf("id"),
                    null, null, null,
                    Function<Cursor, String> { readChatId(it) }, false)
            .doOnNext { onChatsLoaded(it) }
            .subscribe()
    }

    var chatSateIsActual = false

    fun startChatSession() {
        sessionOpened.set(true)
    }

    fun sessionIsOpened(): Boolean = sessionOpened.get()

    /**
     * Uses the same monitor as isNowChat and withCurrentId, so they never see a half-written
     * update.
     */
    fun setCurrentChatId(chatId: String) {
        synchronized(currentIdLock) {
            currentChatId = chatId
        }
    }

    fun resetCurrentChatId() {
        setCurrentChatId(defaultChatId)
    }

    /**
     * An empty argument never matches, even when the stored id is empty; with current "abc",
     * isNowChat("abc") is true and isNowChat("") is false.
     */
    fun isNowChat(chatId: String): Boolean =
            synchronized(currentIdLock) {
                chatId.isNotEmpty() && chatId == currentChatId
            }

    /**
     * The block runs while holding currentIdLock, so the id cannot change under it, and other
     * threads setting the id wait until it returns; it is skipped when the id is empty.
     */
    fun withCurrentId(block: (String) -> Unit) {
        synchronized(currentIdLock) {
            if (currentChatId.isNotEmpty()) {
                block(currentChatId)
            }
        }
    }

    private fun onChatsLoaded(chatIds: List<String>) = replaceChatIds(chatIds)

    fun isExist(chatId: String): Boolean {
        val readLock = chatIdsLock.readLock()
        readLock.withLock {
            return existingChatIds.contains(chatId)
        }
    }

    /**
     * A ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so taking the write
     * lock while this thread holds read locks would block forever. Returns addAll's result, which
     * after clear() is true only for a non-empty list.
     */
    private fun replaceChatIds(chats: List<String>): Boolean {
        val readLock = chatIdsLock.readLock()
        val writeLock = chatIdsLock.writeLock()

        // Holding the write lock already lets the write lock be re-entered, so no read holds are
        // released then; e.g. readHoldCount 2 with no write hold means two unlocks here and two
        // locks in finally.
        val readCnt = if (chatIdsLock.writeHoldCount == 0) {
            chatIdsLock.readHoldCount
        } else {
            0
        }

        // Отпускаем rlock текущего потока и получаем wlock, все corner-case'ы:
        // - 0 = нет read-lock
        // - чаще 1 = наш rlock
        // - возможно > 1 при повторном захвате rlock в этом же потоке
        repeat(readCnt) {
            readLock.unlock()
        }
        // Теперь нет read-lock'а
        writeLock.withLock {
            try {
                existingChatIds.clear()
                return existingChatIds.addAll(chats)
            } finally {
                // Возвращаем как было
                repeat(readCnt) {
                    // The read holds are taken back while the write lock is still held, which this
                    // lock allows, so no other writer can get in before the caller's reads resume.
                    readLock.lock()
                }
                // С помощью readLock выходим из writeLock корректно
            }
        }
    }

    companion object {
        private fun readChatId(cursor: Cursor): String {
            return cursor.getString("id")
        }

        /**
         * Calling get() before this is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: ChatManager

        @JvmStatic
        fun get(): ChatManager = instance
    }
}
