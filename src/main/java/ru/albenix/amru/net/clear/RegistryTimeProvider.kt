/*
 * A TimeProvider whose currentMs reads System.currentTimeMillis on every access, never a cached
 * value.
 */
package ru.albenix.amru.net.clear

import ru.albenix.amru.service.TimeProvider

class RegistryTimeProvider : TimeProvider {
    override val currentMs: Long get() = System.currentTimeMillis()
}
