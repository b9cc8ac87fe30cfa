/*
 * Callback that receives one header's name and value reported for a method.
 */
package clearnet.interfaces

interface HeaderListener {
    fun onNewHeader(method: String, name: String, value: String)
}
