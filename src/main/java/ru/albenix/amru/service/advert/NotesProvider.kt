/*
 * Keeps notes keyed by advert id in an in-memory map. Changes go to the server when the user is
 * authorized, or to a local repository on the io executor otherwise. The map is updated under its
 * own lock before any remote or local write starts, so reads show the change at once. Server write
 * failures are ignored.
 */
package ru.albenix.amru.service.advert

import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback
import java.util.concurrent.Executor
import ru.albenix.amru.db.repositories.NoteRepository
import ru.albenix.amru.model.Note
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.service.AbstractProvider
import ru.albenix.amru.service.IAuthorizer
import ru.albenix.amru.utils.ExtendedRequestCallback

class NotesProvider(
    private val authorizer: IAuthorizer,
    private val ioExecutor: Executor,
    private val serverApi: ServerApi,
    private val repository: NoteRepository
) : AbstractProvider<Note> {

    /**
     * Keyed by advertId. Every access is synchronized on this map.
     */
    val loaded = mutableMapOf<String, Note>()

    override fun get(id: String) = synchronized(loaded) { loaded[id] }

    override fun contains(id: String) = synchronized(loaded) { loaded.containsKey(id) }

    override fun list() = synchronized(loaded) { loaded.values.toList() }

    override fun save(item: Note): Boolean {
        synchronized(loaded) {
            loaded[item.advertId] = item
        }

        if (authorizer.isAuthorized) {
            serverApi.saveNotes(
                listOf(item), ExtendedRequestCallback.failureCallback({ })
            )
        } else ioExecutor.execute { repository.save(item) }

        return true
    }

    override fun remove(item: Note) {
        synchronized(loaded) { loaded.remove(item.advertId) }

        if (authorizer.isAuthorized) {
            serverApi.deleteNote(item.advertId, ExtendedRequestCallback.failureCallback { })
        } else ioExecutor.execute { repository.delete(item) }
    }

    override fun preload(callback: RequestCallback<List<Note>>?, vararg ids: String) {
        // Preloading replaces the cache instead of merging into it.
        synchronized(loaded) { loaded.clear() }

        if (authorizer.isAuthorized) {
            serverApi.getNotes(ids.toList(), object : RequestCallback<List<Note>> {
                override fun onSuccess(response: List<Note>) {
                    synchronized(loaded) {
                        // Server notes are keyed by advertId, so when two share an id the later
                        // one is kept.
                        loaded.putAll(response.associateBy { it.advertId })
                    }

                    callback?.onSuccess(response)
                }

                override fun onFailure(exception: ClearNetworkException) {
                    callback?.onFailure(exception)
                }
            })

        } else ioExecutor.execute {
            // Ids with no stored note are skipped, so the callback list can be shorter than ids.
            ids.forEach { repository.getByAdvertId(it)?.apply {
                synchronized(loaded) { loaded[it] = this }
            } }

            synchronized(loaded) { callback?.onSuccess(loaded.values.toList()) }
        }
    }

    override fun clearCaches() {
        synchronized(loaded) { loaded.clear() }

        // This local deletion runs even for an authorized user, and notes on the server are left
        // alone.
        ioExecutor.execute { repository.deleteAllWithoutNotify() }
    }
}
