/*
 * Wraps a fixed ApiConfig in a nested ApiConfigProvider that simply hands it back.
 */
package ru.ok.android.api.core

class ApiConfigStore {
    class SimpleApiConfigStore(override val apiConfig: ApiConfig) : ApiConfigProvider
}
