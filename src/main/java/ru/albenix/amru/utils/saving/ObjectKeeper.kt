package ru.albenix.amru.utils.saving

/**
 * Keeps one object per class between launches.
 */
interface ObjectKeeper {
    /**
     * Stores the object under its class, replacing what was kept before.
     */
    fun keep(obj: Any)

    /**
     * Returns the kept object of this class, or a fresh instance with default fields when none
     * was kept.
     */
    fun <T> restore(cls: Class<T>): T
}
