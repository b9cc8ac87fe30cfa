/*
 * Holds a replaceable ApiConfig and offers a read-modify-write step, where updateApiConfig feeds
 * the current config to an Updater and stores the result. create returns the locking
 * AtomicApiConfigStore.
 */
package ru.ok.android.api.session

import java.io.IOException
import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiConfigProvider
import ru.ok.android.api.core.ApiException

public interface ApiConfigStore : ApiConfigProvider {

    override var apiConfig: ApiConfig

    public fun interface Updater {
        @Throws(IOException::class, ApiException::class)
        public operator fun invoke(prevApiConfig: ApiConfig): ApiConfig
    }

    @Throws(IOException::class, ApiException::class)
    public fun updateApiConfig(updater: Updater): ApiConfig {
        // If the updater throws, the assignment is skipped and the stored config stays as it was.
        val newApiConfig = updater(apiConfig)
        apiConfig = newApiConfig
        return newApiConfig
    }

    public companion object {

        @JvmStatic
        public fun create(initialApiConfig: ApiConfig): AtomicApiConfigStore {
            return AtomicApiConfigStore.create(initialApiConfig)
        }
    }
}
