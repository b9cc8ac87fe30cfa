/*
 * String cache keyed by string, where obtain may return null and store takes an expiresAfter
 * value.
 */
package clearnet.interfaces

interface ICacheProvider {
    fun obtain(key: String): String?
    fun store(key: String, value: String, expiresAfter: Long)
}
