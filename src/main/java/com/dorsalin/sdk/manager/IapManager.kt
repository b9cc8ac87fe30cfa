/*
 * Contract for in-app purchases: configure SKUs, start and stop payment observation, track
 * purchases and query products.
 */
package com.dorsalin.sdk.manager

interface IapManager {
    fun configure(skuList: List<String>)
    fun startObservingPayments()
    fun stopObservingPayments()
    fun trackPurchase(properties: HashMap<String, Any?>)
    fun getAvailableProducts(skuList: List<String>)
}
