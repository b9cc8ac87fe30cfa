/*
 * Tracks which adverts have been viewed by keeping their ids in a synchronized in-memory set and
 * mirroring writes to a repository on the IO executor. The set starts empty, so contains reports
 * false for earlier views until preload has deleted expired records and loaded the stored ids.
 */
package ru.albenix.amru.service.advert

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.db.repositories.ViewedAdvertRepository
import ru.albenix.amru.model.Advert
import ru.albenix.amru.service.AbstractProvider
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor

class ViewedAdvertsProvider(
    private val repository: ViewedAdvertRepository,
    private val ioExecutor: Executor
) : AbstractProvider<Advert> {
    private val set = Collections.synchronizedSet(HashSet<String>())

    override fun contains(id: String): Boolean {
        return set.contains(id)
    }

    override fun get(id: String): Advert {
        throw UnsupportedOperationException("Use 'contains()'")
    }

    override fun list(): List<Advert> {
        throw UnsupportedOperationException()
    }

    override fun save(item: Advert): Boolean {
        // contains sees the id at once, the database write follows asynchronously, and the method
        // returns true regardless of the write.
        set.add(item.id)
        ioExecutor.execute {
            repository.save(item)
        }
        return true
    }

    override fun remove(item: Advert) {
        UnsupportedOperationException()
    }

    override fun preload(callback: RequestCallback<List<Advert>>?, vararg ids: String) {
        ioExecutor.execute {
            repository.deleteExpired()
            repository.all.map { it.advertId() }.let { set.addAll(it) }

            callback?.onSuccess(emptyList())
        }
    }

    override fun clearCaches() {
        set.clear()
        ioExecutor.execute {
            repository.deleteAll()
        }
    }
}
