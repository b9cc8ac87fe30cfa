/*
 * Builds repositories on demand. Each one is created once, on first access, and all of them share
 * one database helper and the factory's context. The factory itself is not built here: the shared
 * instance comes from the registry.
 */
package ru.albenix.amru.db.repositories

import android.content.Context
import ru.albenix.amru.db.AmruSQLiteOpenHelper
import ru.albenix.amru.net.clear.Registry

class RepositoryFactory(private val context: Context) {

    /**
     * Created eagerly when the factory is built, before any repository is requested, so every
     * repository gets this same helper.
     */
    private val databaseHelper = AmruSQLiteOpenHelper(context)

    val attachPhotoRepository: AttachPhotoRepository by lazy {
        AttachPhotoRepository(context, databaseHelper)
    }

    val faultRepository: FaultRepository by lazy {
        FaultRepository(context, databaseHelper)
    }

    val noteRepository: NoteRepository by lazy {
        NoteRepository(context, databaseHelper)
    }

    val subscriptionRepository: SubscriptionRepository by lazy {
        SubscriptionRepository(context, databaseHelper)
    }

    val viewedAdvertRepository: ViewedAdvertRepository by lazy {
        ViewedAdvertRepository(context, databaseHelper)
    }

    val callHistoryRepository: CallHistoryRepository by lazy {
        CallHistoryRepository(context, databaseHelper)
    }

    companion object {
        /**
         * Static accessor for Java callers. Each read asks the registry again, so it returns
         * whatever factory the registry holds at that moment.
         */
        @JvmStatic
        val instance: RepositoryFactory
            get() = Registry.registry().repositoryFactory
    }
}
