package ru.pelraro.impl

/** Hands the given entries to the repository's expiration callback and then disposes the repository. */
internal class CacheFlushRunnable<T>(
    private val list: List<T>,
    private val repository: AbstractCacheRepository<T>
) : Runnable {

    /**
     * The callback runs before dispose, so these entries are delivered before the repository
     * clears its buffer.
     */
    override fun run() {
        repository.expirationCallback(list)
        repository.dispose()
    }
}
