/*
 * Wraps another ApiConfigStore in a read-write lock. Reads of apiConfig may overlap, while sets
 * and whole updates take the exclusive lock.
 */
package ru.ok.android.api.session

import java.io.IOException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiException

public class AtomicApiConfigStore(private val delegate: ApiConfigStore) : ApiConfigStore {

    private val lock = ReentrantReadWriteLock()

    override var apiConfig: ApiConfig
        get() = lock.read { delegate.apiConfig }
        set(value) = lock.write { delegate.apiConfig = value }

    @Throws(IOException::class, ApiException::class)
    override fun updateApiConfig(updater: ApiConfigStore.Updater): ApiConfig = lock.write {
        delegate.updateApiConfig(updater)
    }

    public companion object {

        @JvmStatic
        public fun create(initialConfig: ApiConfig): AtomicApiConfigStore {
            return AtomicApiConfigStore(SimpleApiConfigStore(initialConfig))
        }
    }
}
