/*
 * Keeps the config in a plain field with no locking; AtomicApiConfigStore wraps it to add locking.
 */
package ru.ok.android.api.session

import ru.ok.android.api.core.ApiConfig

public class SimpleApiConfigStore(apiConfig: ApiConfig) : ApiConfigStore {

    private var config = apiConfig

    override var apiConfig: ApiConfig
        get() = config
        set(value) { config = value }
}
