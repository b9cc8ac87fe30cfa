/*
 * Supplies a map of header names to header values on each call.
 */
package clearnet.interfaces

interface HeaderProvider {
    fun obtainHeadersList(): Map<String, String>
}
