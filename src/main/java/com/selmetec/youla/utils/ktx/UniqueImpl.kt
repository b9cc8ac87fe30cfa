/*
 * Lazily produces the prefix followed by a random UUID, created once through double-checked
 * locking on the given lock or on the instance itself, so every later read returns the same
 * string.
 */
package com.selmetec.youla.utils.ktx

import java.util.UUID

class UniqueImpl(private val prefix: String = "", lock : Any? = null) : Lazy<String> {
    @Volatile
    private var _value: String? = null
    private val lock : Any

    init {
        this.lock = lock ?: this
    }

    override val value: String
        get() {
            return _value ?: synchronized(lock) {
                _value ?: getValueAndRelease()
            }
        }

    override fun isInitialized(): Boolean = _value != null

    private fun getValueAndRelease() =
        (prefix + UUID.randomUUID()).also { _value = it }

}
